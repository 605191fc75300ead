package com.tordatix.coin

import android.content.Context
import com.anythink.core.api.ATSDK
import com.tordatix.base.utils.AdRequestLimiter
import com.tordatix.base.utils.AppStatus
import com.tordatix.base.utils.BaseSp
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.vm.CommonShareVM
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.basic.AppConfig
import com.tordatix.coin.ui.act.FirstAct
import com.tordatix.coin.ui.act.SplashAct
import com.tordatix.http.HttpManager
import com.tordatix.utils.deviceId
import com.tordatix.utils.sp.spClear
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import standin.StandInServer
import java.security.Permission

/**
 * Runs the block with System.exit stopped: true when the block reached it.
 */
fun exitReached(block: () -> Unit): Boolean {
    // A local type, so only an exit from this call is recognised, even when it arrives wrapped.
    class Exit : SecurityException()
    val old = System.getSecurityManager()
    System.setSecurityManager(object : SecurityManager() {
        /**
         * Every other permission is allowed, so only System.exit is stopped.
         */
        override fun checkPermission(perm: Permission) {}
        override fun checkPermission(perm: Permission, context: Any?) {}
        override fun checkExit(status: Int) {
            throw Exit()
        }
    })
    return try {
        block()
        false
    } catch (e: Throwable) {
        // The exit may arrive wrapped, hence the walk down the cause chain. Any other failure is
        // rethrown unchanged.
        if (generateSequence(e) { it.cause }.none { it is Exit }) throw e
        true
    } finally {
        // The old manager is put back even when the block throws.
        System.setSecurityManager(old)
    }
}

/**
 * The process-wide state that the splash and the main screen change, back to a new process's
 * (the JVM keeps it from test to test).
 */
fun newProcess() {
    // The values a new process starts with; the stored files are cleared separately.
    AppStatus.isFirstCreate = true
    AppStatus.isUninstall = false
    CommonUserVM.userToken.value = null
    CommonShareVM.adInsertFromHot.value = false
    CommonShareVM.adInsertOtherActFrom.value = false
    AppConfig.isAdClose = false
    AppConfig.isAdSplash2 = false
    AppConfig.oaid = ""
    AppConfig.adInsertLimit = 0
    AdRequestLimiter.INSTANCE.isShowing = false
    ATSDK.setNetworkError(false)
    ATSDK.setSlowNetwork(false)
}

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        useStandInServer()
        spClear()
        newProcess()
    }

    @After
    fun tearDown() {
        // Reset again because serverDownStillMovesOnAndKeepsOldValues points the redirect
        // elsewhere.
        useStandInServer()
        newProcess()
    }

    /** The manifest's launcher activity, started as the launcher starts it. */
    private fun launch(): ActivityController<SplashAct> {
        // The intent a launcher tap sends. The check fails if the manifest's launcher is not
        // SplashAct.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashAct::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SplashAct::class.java, intent).setup()
    }

    /**
     * Null when no dialog exists or the latest one has been dismissed.
     */
    private fun privacyDialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun nextScreen(): String {
        settleUntil { shadowOf(app).peekNextStartedActivity() != null }
        // Consumes the intent it returns.
        return shadowOf(app).nextStartedActivity.component!!.className
    }

    @Test
    fun firstLaunchAgreeActivatesFetchesConfigAndOpensGuide() {
        // Values the fetched config must overwrite: both read 30000 afterwards.
        AppConfig.backTime = 1
        AppConfig.adInsertLimit = 1
        val splash = launch()
        val dialog = privacyDialog()!!
        assertNotNull(dialog.window!!.decorView.findText("用户协议与隐私政策"))
        dialog.window!!.decorView.findText("同意并继续")!!.performClick()

        assertEquals(FirstAct::class.java.name, nextScreen())
        assertTrue(splash.get().isFinishing)
        assertTrue(AppStatus.isAgree())
        // activation handed out a token, and the config came from the stand-in's data file
        assertFalse(CommonUserVM.userToken.value.isNullOrEmpty())
        assertEquals("30000", BasicUtil.getConfigWithKey("time_out"))
        assertEquals(30000, AppConfig.backTime)
        assertEquals(30000, AppConfig.adInsertLimit)
        // activation sent the OAID the analytics SDK answered, which is not the app's device id
        assertEquals(AppConfig.oaid, StandInServer.lastActivation["oaid"])
        assertFalse(AppConfig.oaid.isEmpty())
        assertNotEquals(deviceId, AppConfig.oaid)
    }

    @Test
    fun refuseEndsTheProcess() {
        val splash = launch()
        val refuse = privacyDialog()!!.window!!.decorView.findText("不同意并退出")!!
        assertTrue(exitReached { refuse.performClick() })
        assertTrue(splash.get().isFinishing)
        assertFalse(AppStatus.isAgree())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun consentIsKeptSoALaterLaunchSkipsTheDialog() {
        AppStatus.setAgree()
        // a new process: a new Application over the same stored files
        val next = App()
        // attach() is not public API, so it is called through reflection. The current app's base
        // context makes the two share the same stored files.
        ReflectionHelpers.callInstanceMethod<Any>(next, "attach", ClassParameter.from(Context::class.java, app.baseContext))
        next.onCreate()
        assertTrue(AppStatus.isAgree())

        launch()
        assertNull(privacyDialog())
        assertEquals(FirstAct::class.java.name, nextScreen())
        assertFalse(CommonUserVM.userToken.value.isNullOrEmpty())
    }

    @Test
    fun twoSplashAdsShowOneAfterTheOtherInTheContainer() {
        AppStatus.setAgree()
        AppStatus.isFirstCreate = false
        // Asks for a second splash ad after the first.
        AppConfig.isAdSplash2 = true
        val splash = launch().get()
        // The ad is found by its "AD" text inside the splash's ad container.
        val ad = { splash.adSplash.findText("AD") }
        settleUntil { ad() != null }
        // the first closes after its time, the second comes a second later, where it can be seen
        settleUntil { ad() == null }
        settleUntil { ad() != null }
        assertTrue(ad()!!.isShown)
        assertEquals(FirstAct::class.java.name, nextScreen())
    }

    @Test
    fun serverDownStillMovesOnAndKeepsOldValues() {
        // Nothing listens on port 1 here, so every request fails.
        System.setProperty(HttpManager.REDIRECT, "http://127.0.0.1:1")
        AppStatus.setAgree()
        // a config kept from an earlier launch: time_out not a number, no insert limit
        BaseSp.saveAppConfig("common_config", """{"time_out":"30s"}""")
        // Old values that must survive the failed fetch.
        AppConfig.backTime = 1234
        AppConfig.adInsertLimit = 5678

        // no token: activation fails, then the config
        launch()
        assertEquals(FirstAct::class.java.name, nextScreen())
        assertNull(CommonUserVM.userToken.value)
        assertEquals(1234, AppConfig.backTime)
        assertEquals(5678, AppConfig.adInsertLimit)

        // a token: the user info fails, yet calls back (the badge) and the splash moves on
        CommonUserVM.userToken.value = "stale"
        // Marked as a fresh start, so the splash runs its start work again.
        AppStatus.isFirstCreate = true
        val splash = launch()
        assertNotNull(nextScreen())
        // The user ID still shows on the splash even though the user info request failed.
        assertNotNull(splash.get().window.decorView.findText(BasicUtil.userId))
    }
}
