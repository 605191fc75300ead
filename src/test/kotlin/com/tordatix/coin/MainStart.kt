package com.tordatix.coin

import android.view.View
import com.anythink.core.api.ATSDK
import com.tordatix.base.utils.AdRequestLimiter
import com.tordatix.base.utils.AppStatus
import com.tordatix.basic.AppConfig
import com.tordatix.coin.ui.act.MainAct
import com.tordatix.coin.ui.act.SplashAct
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.atomic.AtomicLong

/**
 * The app's start with consent already given: the splash fetches the user and the common config
 * from the stand-in server and shows its ad; then the main screen (what the splash opens after the
 * guide). Resets the process-wide ad state the tests rely on first.
 */
fun startMain(): ActivityController<MainAct> {
    useStandInServer()
    // These values persist across tests in the same JVM. Each is set back to what a fresh start
    // has.
    ATSDK.setNetworkError(false)
    AppConfig.isAdClose = false
    AdRequestLimiter.INSTANCE.isShowing = false
    (AdRequestLimiter::class.java.getDeclaredField("lastRequestTime").apply { isAccessible = true }.get(null) as AtomicLong).set(0)
    AppStatus.isFirstCreate = true
    AppStatus.setAgree()
    val app = RuntimeEnvironment.getApplication()
    val splash = Robolectric.buildActivity(SplashAct::class.java).setup()
    // Wait for the splash to open its next screen, then drop that intent so callers see only the
    // starts made after this point.
    settleUntil { shadowOf(app).peekNextStartedActivity() != null }
    shadowOf(app).clearNextStartedActivities()
    // The splash is torn down before MainAct is built, so only one screen is alive.
    splash.pause().stop().destroy()
    return Robolectric.buildActivity(MainAct::class.java).setup().also { settle(600) }
}

/** Clicks the row (the nearest clickable parent) that shows [text]. */
fun View.clickRow(text: String) {
    var v: View = checkNotNull(findText(text)) { "no $text" }
    // Climbs to the nearest ancestor with a click listener. Reaching the root without finding one
    // ends in a ClassCastException.
    while (!v.hasOnClickListeners()) v = v.parent as View
    v.performClick()
}
