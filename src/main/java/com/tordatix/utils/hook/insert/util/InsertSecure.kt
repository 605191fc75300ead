/*
 * Passes each floating window found for an activity to FloatingWindowManager.applySecureFlag.
 * Windows are looked up by the activity's views first, and by window token only when the view
 * lookup finds none.
 */
package com.tordatix.utils.hook.insert.util

import android.app.Activity
import android.os.Build
import android.view.View

class InsertSecure {

    companion object {

        fun adInsertShow(act: Activity) {
            if (FloatingWindowManager.hasFloatingWindowByView(act)) {
                val windowViews = FloatingWindowManager.getFloatWindowViewByView(act)
                windowViews.forEach {
                    // The call is made only on API 23 (M) or later; on older devices the found
                    // windows are left untouched.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        FloatingWindowManager.applySecureFlag(it)
                    }
                }
            } else if (FloatingWindowManager.hasFloatWindowByToken(act)) {
                val windowViews = FloatingWindowManager.getFloatWindowViewByToken(act)
                windowViews.forEach {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        FloatingWindowManager.applySecureFlag(it)
                    }
                }
            }
        }
    }
}
