/*
 * Sends the user to system screens that control this app's battery-optimization exemption and
 * auto-start permission. Each screen is launched from the given activity when there is one, and
 * otherwise from the application context with FLAG_ACTIVITY_NEW_TASK. autoStart walks the
 * OooO00o_2 checks in order, and the first one that returns true picks a go...Setting helper,
 * which launches through one of the two showActivity overloads. A failed launch throws, so helpers
 * with several candidates try the next one, and any failure that escapes reaches autoStart's
 * catch, which opens the app details page instead.
 */
package com.tordatix.base.utils

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.tordatix.utils.Utils
import com.tordatix.utils.rom.OooO00o_2
import com.tordatix.utils.toast

class KeepAliveUtil {

    /**
     * Returns false when the PowerManager is unavailable or the API level is below 23 (M), the
     * first level that has this exemption check.
     */
    fun isIgnoringBatteryOptimizations(): Boolean {
        val powerManager = ContextCompat.getSystemService(Utils.app, PowerManager::class.java)
        var isIgnoring = false
        if (powerManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(Utils.app.packageName)
        }
        return isIgnoring
    }

    fun openBatterySetting() {
        // The application context is not an activity, so the new-task flag is needed before it can
        // start this screen.
        val intent = Intent(Intent.ACTION_POWER_USAGE_SUMMARY).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        Utils.app.startActivity(intent)
    }

    fun startBatteryOptimizations(activity: FragmentActivity? = null) {
        // When the app is already exempt, only a toast is shown and no screen is opened.
        if (isIgnoringBatteryOptimizations()) {
            toast("已启动")
        } else {
            val intent =
                Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
                    // The request screen reads the target app from a package: URI built from this
                    // app's own package name.
                    data = Uri.parse("package:${Utils.app.packageName}")
                }
            // An activity can start the screen in its own task, but the application context
            // cannot, which is why only the else branch adds the new-task flag.
            if (activity != null) {
                activity.startActivity(intent)
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                Utils.app.startActivity(intent)
            }
        }
    }

    fun autoStart(activity: FragmentActivity? = null) {
        try {
            // Checks run top to bottom and the first true one wins, so a device for which several
            // checks return true gets the earliest helper.
            when {
                OooO00o_2.OooOoo0() -> {
                    goXiaomiSetting(activity)
                }
                OooO00o_2.OooOOO() -> {
                    goHuaweiSetting(activity)
                }
                OooO00o_2.OooOo0O() -> {
                    goOPPOSetting(activity)
                }
                OooO00o_2.OooOoOO() -> {
                    goVIVOSetting(activity)
                }
                OooO00o_2.OooOOo() -> {
                    goMeizuSetting(activity)
                }
                OooO00o_2.OooOo() -> {
                    goSamsungSetting(activity)
                }
                OooO00o_2.OooOOOo() -> {
                    goLetvSetting(activity)
                }
                OooO00o_2.OooOoO0() -> {
                    goSmartisanSetting(activity)
                }
                OooO00o_2.OooO() -> {
                    go360Setting(activity)
                }
                OooO00o_2.OooOo0() -> {
                    goOnePlusSetting(activity)
                }
                else -> {
                    goOtherSetting(activity)
                }
            }
        } catch (e: Throwable) {
            // Any Throwable from a check or a helper ends here and falls back to the app details
            // screen; a failure inside this fallback is not caught.
            goOtherSetting(activity)
        }
    }

    private fun goXiaomiSetting(activity: FragmentActivity?) {
        showActivity(
            activity,
            "com.miui.securitycenter",
            "com.miui.permcenter.autostart.AutoStartManagementActivity"
        )
    }

    private fun goMeizuSetting(activity: FragmentActivity?) {
        showActivity(activity, "com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity")
    }

    private fun goHuaweiSetting(activity: FragmentActivity?) {
        // If this activity cannot be started, a second class in the same package is tried, and a
        // failure of that second attempt propagates to autoStart.
        try {
            showActivity(
                activity, "com.huawei.systemmanager",
                "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
            )
        } catch (e: Throwable) {
            showActivity(
                activity,
                "com.huawei.systemmanager",
                "com.huawei.systemmanager.optimize.bootstart.BootStartActivity"
            )
        }
    }

    private fun goSamsungSetting(activity: FragmentActivity?) {
        // Tries one package's launch intent, then a second package if the first launch throws.
        try {
            showActivity(activity, "com.samsung.android.sm_cn")
        } catch (e: Throwable) {
            showActivity(activity, "com.samsung.android.sm")
        }
    }

    private fun goLetvSetting(activity: FragmentActivity?) {
        showActivity(
            activity,
            "com.letv.android.letvsafe",
            "com.letv.android.letvsafe.AutobootManageActivity"
        )
    }

    private fun goSmartisanSetting(activity: FragmentActivity?) {
        showActivity(activity, "com.smartisanos.security")
    }

    private fun go360Setting(activity: FragmentActivity?) {
        showActivity(
            activity,
            "com.yulong.android.coolsafe",
            "com.yulong.android.coolsafe.ui.activity.autorun.AutoRunListActivity"
        )
    }

    private fun goOPPOSetting(activity: FragmentActivity?) {
        // Four package names are tried in sequence, each only after the previous launch threw; if
        // the last one also throws, the exception reaches autoStart.
        try {
            showActivity(activity, "com.coloros.phonemanager")
        } catch (e1: Throwable) {
            try {
                showActivity(activity, "com.oppo.safe")
            } catch (e2: Throwable) {
                try {
                    showActivity(activity, "com.coloros.oppoguardelf")
                } catch (e3: Throwable) {
                    showActivity(activity, "com.coloros.safecenter")
                }
            }
        }
    }

    private fun goVIVOSetting(activity: FragmentActivity?) {
        showActivity(activity, "com.iqoo.secure")
    }

    private fun goOnePlusSetting(activity: FragmentActivity?) {
        showActivity(
            activity,
            "com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity"
        )
    }

    private fun goOtherSetting(activity: FragmentActivity?) {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // Uri.fromParts yields a package:<name> URI for this app, which the details screen
            // uses to choose which app to show.
            data = Uri.fromParts("package", Utils.app.packageName, null)
        }
        if (activity != null) {
            activity.startActivity(intent)
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            Utils.app.startActivity(intent)
        }
    }

    /**
     * Builds an explicit intent for one named class in another package; startActivity throws when
     * that activity is absent, and that exception drives the callers' fallbacks.
     */
    private fun showActivity(
        activity: FragmentActivity?,
        packageName: String,
        className: String
    ) {
        val intent = Intent().apply {
            component = ComponentName(packageName, className)
        }
        if (activity != null) {
            activity.startActivity(intent)
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            Utils.app.startActivity(intent)
        }
    }

    private fun showActivity(activity: FragmentActivity?, packageName: String) {
        // Uses the package's launcher entry rather than a named class; getLaunchIntentForPackage
        // returns null when there is none, and the safe call then skips the flag.
        val intent = Utils.app.packageManager.getLaunchIntentForPackage(packageName)
        if (activity != null) {
            activity.startActivity(intent)
        } else {
            intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            Utils.app.startActivity(intent)
        }
    }
}
