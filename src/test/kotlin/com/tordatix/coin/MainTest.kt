/*
 * Robolectric tests of the main screen and the screens around it: the guide pager, tab switching,
 * the double-back exit, the floating no-ad view, VPN detection, hot starts through the splash and
 * the uninstall shortcut. Before each test, reset() restores the process-wide flags, marks consent
 * as given, fetches the common config once and swaps TopOnManager's global callback for a proxy
 * that appends each shown ad type to shown. Tests then count or inspect that list. Timed steps
 * wait through settle and settleUntil. newProcess also runs after each test, so flags changed here
 * are cleared before the next test.
 */
package com.tordatix.coin

import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.view.KeyEvent
import android.view.ViewGroup
import com.anythink.core.api.ATSDK
import com.tordatix.base.utils.AppStatus
import com.tordatix.base.utils.BaseSp
import com.tordatix.base.utils.CommonConfigUtil
import com.tordatix.base.view.act.UnInstallAct
import com.tordatix.base.view.act.VpnAct
import com.tordatix.base.view.act.splash.BaseSplashAct
import com.tordatix.base.view.view.SusViewListener
import com.tordatix.base.view.vm.CommonShareVM
import com.tordatix.basic.AppConfig
import com.tordatix.coin.ui.act.FirstAct
import com.tordatix.coin.ui.act.MainAct
import com.tordatix.coin.ui.act.SplashAct
import com.tordatix.coin.ui.fg.AsrFg
import com.tordatix.coin.ui.fg.RubbishFg
import com.tordatix.coin.ui.fg.SettingFg
import com.tordatix.topon.TopOnGlobalCallBack
import com.tordatix.topon.TopOnGlobalCallBack.AdType
import com.tordatix.topon.TopOnManager
import com.tordatix.utils.sp.spClear
import com.tordatix.utils.sp.spPutBoolean
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class MainTest {

    /**
     * A getter rather than a stored value, so each access calls
     * RuntimeEnvironment.getApplication() again.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Ad types shown, as TopOnManager reports them. */
    private val shown = mutableListOf<AdType>()

    @Before
    fun reset() {
        // spClear runs before setAgree, so consent is written into empty preferences; newProcess
        // sets isFirstCreate to true, which is then overridden to false below.
        useStandInServer()
        spClear()
        newProcess()
        // this process has been through the splash: consent given, config fetched
        AppStatus.setAgree()
        AppStatus.isFirstCreate = false
        // runBlocking waits for getConfig to finish, so the common config is in BaseSp before a
        // test reads it back, as the floating-view test does.
        runBlocking { CommonConfigUtil().getConfig {} }
        // The dynamic proxy implements every TopOnGlobalCallBack method; only adShow is recorded,
        // with its first argument taken as the AdType, and every other call is ignored.
        TopOnManager.topOnGlobalCallBack = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(TopOnGlobalCallBack::class.java)
        ) { _, method, args ->
            if (method.name == "adShow") shown += args[0] as AdType
            // Returning null works only for methods that return void or an object type; for a
            // primitive return type the proxy would throw.
            null
        } as TopOnGlobalCallBack
    }

    /**
     * Static flags set in a test, such as AppConfig.isAdClose, would otherwise still be set in the
     * next test.
     */
    @After
    fun tearDown() = newProcess()

    /**
     * setup() drives the activity through create, start, resume and visible before returning the
     * controller.
     */
    private fun main(): ActivityController<MainAct> = Robolectric.buildActivity(MainAct::class.java).setup()

    /**
     * nextStartedActivity removes the intent it returns, so each call reads the next queued start,
     * or null when the queue is empty.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun guideShowsThreePagesAndItsButtonOpensMain() {
        val guide = Robolectric.buildActivity(FirstAct::class.java).setup()
        settle(500)
        val binding = guide.get().binding
        assertEquals(3, binding.viewPager.adapter!!.itemCount)
        assertEquals(3, binding.indicatorView.pageSize)
        // the start button waits below the screen until the last page
        assertTrue(binding.textView.translationY > 0)
        // Jumps straight to the last of the three pages (index 2), after which the button is
        // expected back at translationY 0.
        binding.viewPager.currentItem = 2
        settle(500)
        assertEquals(0f, binding.textView.translationY)
        assertNotNull(binding.viewPager.findText("卡片系统 色彩强化"))

        binding.textView.performClick()
        settle(500)
        // The button is expected to open MainAct and to finish the guide.
        assertEquals(MainAct::class.java.name, started()!!.component!!.className)
        assertTrue(guide.get().isFinishing)
    }

    @Test
    fun tabTapsSwitchTheFragmentAndAskForAnInterstitial() {
        val act = main().get()
        // single() throws unless exactly one fragment is unhidden, so this also checks that tabs
        // never show two fragments at once.
        val visible = { act.viewModel.fragments.single { !it.isHidden }.javaClass }
        val interstitials = { shown.count { it == AdType.INTERSTITIAL } }
        assertEquals(AsrFg::class.java, visible())
        // the interstitial of the main screen's creation, closed after its time
        assertEquals(1, interstitials())
        // Waiting 4000 ms lets the first interstitial close before the next tap, which is expected
        // to request another one.
        settle(4000)

        act.window.decorView.clickRow("搜索")
        settle()
        assertEquals(RubbishFg::class.java, visible())
        // Each tab tap adds one interstitial: 1 at creation, 2 after the first tap, 3 after the
        // second.
        assertEquals(2, interstitials())
        settle(4000)
        act.window.decorView.clickRow("设置")
        settle()
        assertEquals(SettingFg::class.java, visible())
        assertEquals(3, interstitials())
    }

    @Test
    fun backTwiceWithinASecondExits() {
        val act = main().get()
        // Only the key-down event is sent, so the screen must react to ACTION_DOWN alone.
        val back = { act.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)) }
        assertFalse(exitReached { back() })
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast())
        // 1100 ms passes the one-second window, so the next press starts over and again only
        // toasts.
        settle(1100)
        assertFalse(exitReached { back() })
        settle(500)
        // This press comes 500 ms after the second, inside the window, so System.exit is reached
        // and exitReached catches it.
        assertTrue(exitReached { back() })
        assertTrue(act.isFinishing)
    }

    @Test
    fun floatingNoAdViewFollowsTheConfigAndPureMode() {
        val main = main()
        val root = main.get().binding.root as ViewGroup
        // The view is looked up by tag anywhere under the binding root, so its position in the
        // tree does not matter.
        val floating = { root.findViewWithTag<ViewGroup>(SusViewListener.NO_AD_IMAGE_TAG) != null }
        assertTrue(floating())

        // config.put changes this same JSONObject, so each later write keeps the other keys and
        // only common_main_sus changes.
        val config = JSONObject(BaseSp.getAppConfig("common_config"))
        BaseSp.saveAppConfig("common_config", config.put("common_main_sus", "0").toString())
        // Each change is followed by pause().resume(), the point at which the screen is expected
        // to check again.
        main.pause().resume()
        assertFalse(floating())

        BaseSp.saveAppConfig("common_config", config.put("common_main_sus", "1").toString())
        main.pause().resume()
        assertTrue(floating())
        // Even with common_main_sus at 1, isAdClose set to true is expected to hide the view.
        AppConfig.isAdClose = true
        main.pause().resume()
        assertFalse(floating())
    }

    @Test
    fun aClosedMainScreenNoLongerFlagsScreensOpenedAfterIt() {
        main().pause().stop().destroy()
        // The second MainAct is only created, not resumed, after the first is destroyed; the
        // shared flag must already read false.
        Robolectric.buildActivity(MainAct::class.java).create()
        assertFalse(CommonShareVM.adInsertOtherActFrom.value!!)
    }

    @Test
    fun vpnOnOpensVpnScreen() {
        val main = main()
        // A plain launch without a VPN starts nothing.
        assertNull(started())

        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Gives the active network VPN transport; the resume that follows is where the screen is
        // expected to notice it.
        val vpn = ShadowNetworkCapabilities.newInstance()
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, vpn)
        main.pause().resume()
        assertEquals(VpnAct::class.java.name, started()!!.component!!.className)
    }

    @Test
    fun returnAfterBackTimeOpensSplashThenHotStartInterstitial() {
        // the app measures the background in wall-clock time
        AppConfig.backTime = 1000
        // The launch's own interstitial runs here; settle(4000) lets it finish before shown is
        // cleared, so only ads of a return are counted.
        val main = main()
        // the launch's own foreground is no return
        assertNull(started())
        settle(4000)
        shown.clear()

        // back within backTime: nothing
        main.pause().stop()
        // Returned at once, well inside backTime of 1000 ms.
        main.restart().resume()
        assertNull(started())

        main.pause().stop()
        // 1100 ms of real time is more than backTime of 1000 ms, so this return counts as a hot
        // start.
        Thread.sleep(1100)
        main.restart().resume()
        val intent = started()!!
        assertEquals(SplashAct::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra(BaseSplashAct.IS_HOST_START, false))

        // MainAct stays paused while the splash runs in front. The splash shows no interstitial
        // and only sets adInsertFromHot. MainAct's resume is then expected to show it.
        main.pause()
        val splash = Robolectric.buildActivity(SplashAct::class.java, intent).setup()
        settleUntil { splash.get().isFinishing }
        assertTrue(CommonShareVM.adInsertFromHot.value!!)
        assertTrue(shown.none { it == AdType.INTERSTITIAL })
        splash.pause()
        main.resume()
        assertEquals(AdType.INTERSTITIAL, shown.last())
    }

    @Test
    fun hotStartSplashAdTooLateReturnsWithoutInterstitial() {
        // A slow network makes the splash ad arrive too late.
        ATSDK.setSlowNetwork(true)
        // Builds the hot-start intent directly instead of reaching it through a return.
        val intent = Intent(app, SplashAct::class.java).putExtra(BaseSplashAct.IS_HOST_START, true)
        val splash = Robolectric.buildActivity(SplashAct::class.java, intent).setup()
        settleUntil { splash.get().isFinishing }
        // a timeout, unlike a failure, flags no interstitial; nothing was shown
        assertFalse(CommonShareVM.adInsertFromHot.value!!)
        assertTrue(shown.isEmpty())
        // The hot-start splash is expected to start no other screen.
        assertNull(started())
    }

    @Test
    fun uninstallShortcutOpensUninstallScreenAfterMain() {
        spPutBoolean("guide_shown", true)
        main()
        // single() requires exactly one dynamic shortcut after this launch.
        val shortcut = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.single()
        assertEquals("卸载", shortcut.shortLabel)
        assertTrue(shortcut.intent!!.getBooleanExtra(BaseSplashAct.INTENT_UNINSTALL, false))
        // Drains every start queued so far, so the reads below belong only to the shortcut's
        // splash.
        while (started() != null) Unit

        val splash = Robolectric.buildActivity(SplashAct::class.java, shortcut.intent).setup()
        settleUntil { splash.get().isFinishing }
        // Robolectric hands back the latest start first
        assertEquals(UnInstallAct::class.java.name, started()!!.component!!.className)
        assertEquals(MainAct::class.java.name, started()!!.component!!.className)

        val uninstall = Robolectric.buildActivity(UnInstallAct::class.java).setup().get()
        // btn_uninstall comes from com.rainy.base's R class, not from this module's R class.
        uninstall.findViewById<android.view.View>(com.rainy.base.R.id.btn_uninstall).performClick()
        val details = started()!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        // The details screen is addressed by a package: URI of this app itself.
        assertEquals("package:${app.packageName}", details.dataString)
    }
}
