package com.tordatix.base.utils

import androidx.lifecycle.MutableLiveData
import com.tordatix.utils.sp.spGetBoolean
import com.tordatix.utils.sp.spPutBoolean

/**
 * App-wide state: privacy consent (kept across launches), foreground/background, and per-process
 * flags.
 */
object AppStatus {

    private const val KEY_AGREE = "app_status_agree"

    /**
     * Becomes true when the user agrees to the privacy policy.
     */
    val privacyStatus = MutableLiveData<Boolean>()

    /**
     * true while the app is in the background.
     */
    val appLife = MutableLiveData<Boolean>()

    /**
     * true until the first splash screen of this process has started.
     */
    var isFirstCreate = true

    /**
     * Whether the splash was opened from the uninstall shortcut; kept in com.tordatix.basic.AppStatus.
     */
    var isUninstall: Boolean
        get() = com.tordatix.basic.AppStatus.INSTANCE.isUninstall
        set(value) = com.tordatix.basic.AppStatus.INSTANCE.setUninstall(value)

    /**
     * Read from preferences, so consent survives restarts; privacyStatus is set only within this
     * process.
     */
    fun isAgree(): Boolean = spGetBoolean(KEY_AGREE)

    fun setAgree() {
        spPutBoolean(KEY_AGREE, true)
        // Stored before it is announced, so observers that call isAgree() already see true.
        // setValue must run on the main thread.
        privacyStatus.value = true
    }
}
