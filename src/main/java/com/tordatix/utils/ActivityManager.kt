package com.tordatix.utils

import android.app.Activity

/**
 * Every live BaseAct, in creation order; the last one is the top screen.
 */
object ActivityManager {

    private val activities = mutableListOf<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    /**
     * Skips finishing screens, so one that is closing but not yet removed is never returned.
     */
    fun topActivity(): Activity? = activities.lastOrNull { !it.isFinishing }
}
