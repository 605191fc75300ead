/*
 * Robolectric tests of the ad flows as the app's screens trigger them. They cover the interstitial
 * shown when the main screen opens and its time limit between tab taps. They also cover the banner
 * and native slots on the settings tab and the reward ad that unlocks voice input. Before each
 * test, a global callback on TopOnManager records every load, show, reward, close and error as a
 * "verb TYPE" string in events. The tests assert on the counts and order of these strings,
 * together with the dialogs, toasts and started activities they observe.
 */
package com.tordatix.coin

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATSDK
import com.anythink.core.api.AdError
import com.tordatix.base.utils.BaseSp
import com.tordatix.base.utils.BasicUtil
import com.tordatix.basic.AppConfig
import com.tordatix.coin.ui.fg.AsrFg
import com.tordatix.coin.ui.fg.SettingFg
import com.tordatix.topon.TopOnGlobalCallBack
import com.tordatix.topon.TopOnGlobalCallBack.AdType
import com.tordatix.topon.TopOnManager
import com.tordatix.utils.dp2px
import com.tordatix.utils.sp.spPutLong
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Ads through TopOnManager over the ad network stand-in, from their callers (PLAN.md job 14). */
@RunWith(RobolectricTestRunner::class)
class AdTest {

    /**
     * This is a getter, so each use returns the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new instance for each test method, so events never carries over between
     * tests.
     */
    private val events = mutableListOf<String>()

    @Before
    fun recordAdEvents() {
        // The callback is installed before each test. Click and video callbacks stay empty because
        // no test counts them.
        TopOnManager.topOnGlobalCallBack = object : TopOnGlobalCallBack {
            override fun adClose(adType: AdType, atAdInfo: ATAdInfo?) { events += "close $adType" }
            override fun adLoad(adType: AdType, atAdInfo: ATAdInfo?) { events += "load $adType" }
            override fun adShow(adType: AdType, atAdInfo: ATAdInfo?) { events += "show $adType" }
            // Reward events record the placement id instead of the type, for example "reward
            // coin_reward" in the voice test.
            override fun adReward(atAdInfo: ATAdInfo?) { events += "reward ${atAdInfo?.placementId}" }
            override fun adError(adType: AdType, adError: AdError?) { events += "error $adType" }
            override fun adClick(adType: AdType, atAdInfo: ATAdInfo?) {}
            override fun adVideoStart(adType: AdType, atAdInfo: ATAdInfo?) {}
            override fun adVideoEnd(adType: AdType, atAdInfo: ATAdInfo?, eventTrack: Boolean) {}
        }
    }

    /**
     * Only exact matches count, so "show INTERSTITIAL" never counts "show BANNER".
     */
    private fun count(event: String) = events.count { it == event }

    @Test
    fun interstitialOnCreateThenTabTapWithinTheLimitIsNotShown() {
        val main = startMain().get()
        // Only 3500 + 500 ms of simulated time passes before the next tab tap, which is well
        // inside this 30000 ms limit. So the search tab must not show a second interstitial.
        assertEquals(30000, AppConfig.adInsertLimit)
        assertEquals(1, count("show INTERSTITIAL"))
        // The interstitial appears as a dialog whose only visible text is "AD".
        assertEquals("AD", texts(ShadowDialog.getLatestDialog().window!!.decorView).single())
        settle(3500)
        assertEquals(1, count("close INTERSTITIAL"))

        main.window.decorView.clickRow("搜索")
        settle(500)
        assertEquals(1, count("show INTERSTITIAL"))
        // With the limit set to zero no wait applies, so the next tab tap must show a second
        // interstitial.
        AppConfig.adInsertLimit = 0
        main.window.decorView.clickRow("设置")
        settle(500)
        assertEquals(2, count("show INTERSTITIAL"))
    }

    @Test
    fun settingSlotsHoldBannerAndNativeUnlessPure() {
        // Each call starts a fresh main screen and returns the settings fragment's banner and
        // native containers. The second call therefore sees the state after the free time is set.
        fun slots() = startMain().get().supportFragmentManager.fragments.filterIsInstance<SettingFg>().single()
            .binding.let { listOf(it.adBanner, it.adNative) }
        val (banner, native) = slots()
        // Sizes are compared in whole pixels. For example, 320 by 50 dp is 960 by 150 px at
        // density 3.
        banner.getChildAt(0).layoutParams.let { assertEquals(320f.px to 50f.px, it.width to it.height) }
        assertEquals(320f.px, native.getChildAt(0).layoutParams.height)
        listOf(banner, native).forEach {
            assertEquals(View.VISIBLE, it.visibility)
            assertEquals("AD", (it.getChildAt(0) as TextView).text)
        }
        assertTrue(events.containsAll(listOf("load BANNER", "show BANNER", "load NATIVE", "show NATIVE")))

        "sp_constant.FREE_TIME".spPutLong(System.currentTimeMillis() + 60000)
        // With the free time a minute in the future, a freshly built screen hides both slots and
        // puts no ad view in them.
        slots().forEach { assertEquals(View.GONE, it.visibility); assertEquals(0, (it as ViewGroup).childCount) }
    }

    @Test
    fun voiceUnlockByRewardAdRunsFinishOrUseless() {
        val controller = startMain()
        val main = controller.get()
        // Rewrites the saved common config with common_free_good set to "0" before the voice
        // screen is used.
        BaseSp.saveAppConfig("common_config", JSONObject(BasicUtil.getConfig()).put("common_free_good", "0").toString())
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val asr = main.supportFragmentManager.fragments.filterIsInstance<AsrFg>().single()
        // Both rounds share this helper, so the second round repeats the first round's exact taps
        // under a failing network.
        fun unlock() {
            settle(600)
            asr.binding.imageView.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(com.rainy.base.R.id.btn_ok).performClick()
            settle(100)
        }
        unlock()
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        // The reward ad is the ad SDK's own screen, above the main screen
        val adIntent = shadowOf(app).nextStartedActivity
        // Robolectric only records the started intent, so the test builds the ad activity from it
        // itself. It pauses the main screen first, as a real launch would.
        controller.pause()
        val ad = Robolectric.buildActivity(Class.forName(adIntent.component!!.className).asSubclass(Activity::class.java), adIntent).setup()
        assertEquals(listOf("AD"), texts(ad.get().window.decorView))
        // After 3.5 simulated seconds the ad finishes its own screen. The test then tears that
        // screen down and resumes main, in the order the platform would.
        settle(3500)
        assertTrue(ad.get().isFinishing)
        ad.pause().stop().destroy()
        controller.resume()
        assertFalse(loading.isShowing)
        assertEquals("解锁成功", ShadowToast.getTextOfLatestToast())
        assertTrue(BasicUtil.isPure())
        // The order is checked as well as the content: load, show, reward for placement
        // coin_reward, then close.
        assertEquals(listOf("load REWARD", "show REWARD", "reward coin_reward", "close REWARD"),
            events.filter { it.endsWith("REWARD") || it.startsWith("reward") })

        // Clears the ad-closed flag and the free time, so the second unlock cannot succeed without
        // an ad.
        AppConfig.isAdClose = false
        "sp_constant.FREE_TIME".spPutLong(0)
        // Makes ad loads fail. It is switched back at the end so later tests load normally.
        ATSDK.setNetworkError(true)
        unlock()
        assertEquals("广告加载失败,请重新尝试", ShadowToast.getTextOfLatestToast())
        // A failed load starts no activity, and the loading dialog is closed again.
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("error REWARD", events.last())
        ATSDK.setNetworkError(false)
    }

    /**
     * Converts dp to pixels and truncates, because the layout sizes are compared as Int.
     */
    private val Float.px get() = dp2px(this).toInt()
}
