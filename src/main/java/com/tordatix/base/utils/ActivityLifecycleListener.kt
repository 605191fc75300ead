package com.tordatix.base.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Reports the app going to the background (true) when its last started activity stops, and coming
 * back (false) when one starts again afterwards; the first start of the process is no return.
 */
class ActivityLifecycleListener(private val onChange: (isBackGround: Boolean) -> Unit) :
    Application.ActivityLifecycleCallbacks {

    private var started = 0
    private var inBackground = false

    override fun onActivityStarted(activity: Activity) {
        // started counts activities started but not yet stopped; going from 0 to 1 is reported
        // only after a real trip to the background.
        if (started++ == 0 && inBackground) {
            inBackground = false
            onChange(false)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // A stop for rotation or another configuration change is not backgrounding, since the
        // activity restarts at once.
        if (--started == 0 && !activity.isChangingConfigurations) {
            inBackground = true
            onChange(true)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
