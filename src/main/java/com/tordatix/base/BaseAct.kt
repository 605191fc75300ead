/*
 * Base activity that tracks its own visibility and registers with ActivityManager. onCreate adds
 * it and onDestroy removes it, while onResume and onPause set the page state. onCreate also
 * applies ImmersionBar and then runs each hook in BaseActManager.observerCreate, so those hooks
 * run before any subclass code that follows super.onCreate.
 */
package com.tordatix.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.tordatix.basic.enums.PageState
import com.tordatix.basic.listener.PageStateProvider
import com.tordatix.utils.ActivityManager
import com.tordatix.utils.BaseActManager

open class BaseAct : AppCompatActivity(), PageStateProvider {

    /**
     * Starts as FOREGROUND, so pageState reads foreground even before the first onResume.
     */
    var status = PageState.FOREGROUND
    override val pageState: PageState
        get() = status

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityManager.addActivity(this)
        setStatus()
        BaseActManager.observerCreate.forEach {
            it.invoke(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityManager.removeActivity(this)
    }

    override fun onPause() {
        super.onPause()
        status = PageState.BACKGROUND
    }

    override fun onResume() {
        super.onResume()
        status = PageState.FOREGROUND
    }

    fun setStatus() {
        ImmersionBar.with(this).init()
    }
}
