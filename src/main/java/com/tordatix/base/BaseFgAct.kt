/*
 * Activity base that hosts a single fragment: it sets a plain FrameLayout as the content view and,
 * on a fresh start only, adds the fragment returned by addFragment into it.
 */
package com.tordatix.base

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

abstract class BaseFgAct : BaseAct() {

    companion object {
        /**
         * View id of the container; add(ID, fragment) finds the FrameLayout by this id, so the two
         * must match.
         */
        private const val ID = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply {
            id = ID
        })
        // A re-created activity gets its fragment back from the fragment manager.
        if (savedInstanceState != null) return
        val fragment = addFragment()
        supportFragmentManager.beginTransaction().run {
            add(ID, fragment)
            commit()
        }
    }

    abstract fun addFragment(): Fragment
}
