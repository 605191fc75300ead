/*
 * Tracks whether a lifecycle owner is in the foreground by flipping a status on resume and pause,
 * and exposes that status as the page state.
 */
package com.tordatix.basic

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tordatix.basic.enums.PageState
import com.tordatix.basic.listener.PageStateProvider

class DefPageState : DefaultLifecycleObserver, PageStateProvider {
    /**
     * Starts as FOREGROUND, so reads before the first pause report foreground.
     */
    var status = PageState.FOREGROUND

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        status = PageState.BACKGROUND
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        status = PageState.FOREGROUND
    }

    override val pageState: PageState
        get() = status
}
