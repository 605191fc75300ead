/*
 * Holds small helpers shared across the app: a main-process check, activity starts, main-thread
 * posting, toasts, dp conversion, a night-mode check and Java-friendly accessors. They reach
 * resources through Utils.app, so that must be set first. Every hop to the main thread goes
 * through the single mainHandler.
 */
package com.tordatix.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.util.TypedValue
import android.widget.Toast

private val mainHandler = Handler(Looper.getMainLooper())

fun isMainProcess(context: Context): Boolean {
    val name = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        android.app.Application.getProcessName()
    } else {
        (context.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager)
            .runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
    }
    // A null name, meaning no matching running process was found, is treated as the main process.
    return name == null || name == context.packageName
}

/**
 * Starts cls; from a non-activity context the intent gets FLAG_ACTIVITY_NEW_TASK.
 */
fun Context.startAct(cls: Class<*>, block: Intent.() -> Unit = {}) {
    val intent = Intent(this, cls).apply(block)
    if (this !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}

fun runUIThread(delay: Long = 0, block: () -> Unit) {
    mainHandler.postDelayed(block, delay)
}

fun toast(msg: CharSequence) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(Utils.app, msg, Toast.LENGTH_SHORT).show()
    } else {
        // Off the main thread the call is reposted and re-enters toast on the main thread, where
        // the first branch shows it.
        runUIThread { toast(msg) }
    }
}

fun dp2px(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Utils.app.resources.displayMetrics)

fun Int.dp2px(): Int = dp2px(toFloat()).toInt()

fun getAppVersionName(): String = appVersionName

fun getDeviceId(): String = deviceId

fun isDarkTheme(): Boolean =
    Utils.app.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

/**
 * Starts intent from the top screen, or from the Application in a new task when no screen is open.
 */
fun startFromTop(intent: Intent) {
    // With no unfinished activity on the list, the Application starts the intent, and the platform
    // needs NEW_TASK for that. The flag is added to the caller's own intent object.
    val context = ActivityManager.topActivity() ?: Utils.app.also { intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
    context.startActivity(intent)
}
