package com.tordatix.topon

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATSDK
import com.anythink.core.api.AdError
import com.tordatix.base.utils.AdRequestLimiter
import com.tordatix.basic.AppConfig
import com.tordatix.topon.TopOnGlobalCallBack.AdType
import com.tordatix.topon.bean.AdSplashBean
import com.tordatix.topon.splash.OnAdSplashListener
import com.tordatix.utils.ActivityManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Asks the ad SDK for every ad format and tells it where to show the ad: splash in the given
 * container, banner and native in their slots, interstitial and reward over the activity.
 * Every event is reported to [topOnGlobalCallBack].
 */
object TopOnManager {

    /** How long the splash ad may take to load before the splash moves on without it. */
    private const val SPLASH_LOAD_TIMEOUT = 5000L
    private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT

    var topOnGlobalCallBack: TopOnGlobalCallBack? = null

    /** Interstitials loaded ahead by [adInsertPrepare], by placement. */
    private val prepared = HashMap<String, ATAdInfo>()

    /** Last result of each placement used so far, for [showDebuggerTest]. */
    private val results = LinkedHashMap<String, String>()

    fun init(context: Context, appId: String) {
        ATSDK.init(context, appId)
    }

    /**
     * A load failure calls onAdFailed, a load slower than SPLASH_LOAD_TIMEOUT calls onAdTimeOut,
     * and closing the shown ad calls onAdFinish.
     */
    fun adSplash(act: Activity, bean: AdSplashBean, listener: OnAdSplashListener) {
        load(AdType.SPLASH, bean.topOn, { listener.onAdFailed() }, SPLASH_LOAD_TIMEOUT, { listener.onAdTimeOut() }) {
            ATSDK.show(bean.adSplashParent, it, MATCH, MATCH, events(AdType.SPLASH) { listener.onAdFinish() })
        }
    }

    /**
     * A failed load is only recorded. Preparing the same placement again replaces the earlier ad.
     */
    fun adInsertPrepare(act: Activity, placement: String = AppConfig.topOn.insert) {
        load(AdType.INTERSTITIAL, placement, {}) { prepared[placement] = it }
    }

    fun adInterstitial(act: ComponentActivity) {
        val limiter = AdRequestLimiter.INSTANCE
        // Nothing is requested while an interstitial is on screen or the limiter refuses.
        if (limiter.isShowing || !limiter.canRequest()) return
        val placement = AppConfig.topOn.insert
        // isShowing is set before showing, so another call before the ad appears returns early;
        // only closing the ad clears it.
        val show = { info: ATAdInfo ->
            limiter.isShowing = true
            ATSDK.show(act, info, events(AdType.INTERSTITIAL) { limiter.isShowing = false })
        }
        // Removed so a prepared ad is shown once. Without one, the ad is loaded now, and nothing
        // is shown if loading fails.
        val ready = prepared.remove(placement)
        if (ready != null) show(ready) else load(AdType.INTERSTITIAL, placement, {}, onLoaded = show)
    }

    /** [w] and [h] in dp. */
    fun adBanner(act: ComponentActivity, frameLayout: FrameLayout, w: Int, h: Int) {
        // A failed load hides the slot rather than leaving blank space.
        load(AdType.BANNER, AppConfig.topOn.banner, { frameLayout.visibility = View.GONE }) { info ->
            val density = act.resources.displayMetrics.density
            // dp to px, e.g. 320 × 50 dp at density 2 gives 640 × 100 px.
            ATSDK.show(frameLayout, info, (w * density).toInt(), (h * density).toInt(), events(AdType.BANNER))
        }
    }

    /** [h] in px; the ad is as wide as the scroll view. */
    fun adNative(act: ComponentActivity, h: Int, scrollView: ScrollView) {
        load(AdType.NATIVE, AppConfig.topOn.native, { scrollView.visibility = View.GONE }) { info ->
            ATSDK.show(scrollView, info, MATCH, h, events(AdType.NATIVE))
        }
    }

    /**
     * [useless] when no ad could be loaded; otherwise [jump] once the ad was watched to the
     * reward, or [fail] when the user closed it before.
     */
    fun adReward(act: FragmentActivity, jump: () -> Unit, fail: () -> Unit, useless: () -> Unit) {
        load(AdType.REWARD, AppConfig.topOn.reward, useless) {
            // jump or fail follows the rewarded flag at close, not whether onReward ran.
            ATSDK.show(act, it, events(AdType.REWARD) { rewarded -> if (rewarded) jump() else fail() })
        }
    }

    fun showDebuggerTest() {
        val act = ActivityManager.topActivity() ?: return
        val text = if (results.isEmpty()) "还没有请求过广告"
        else results.entries.joinToString("\n") { "${it.key}: ${it.value}" }
        AlertDialog.Builder(act)
            .setTitle("测试广告位")
            .setMessage(text)
            .setPositiveButton("确定", null)
            .show()
    }

    /**
     * Only the splash passes a timeout and onTimeOut; the others pass 0 and a no-op.
     */
    private fun load(
        type: AdType,
        placement: String,
        onFailed: () -> Unit,
        timeout: Long = 0,
        onTimeOut: () -> Unit = {},
        onLoaded: (ATAdInfo) -> Unit,
    ) {
        ATSDK.load(placement, type.name, timeout, object : ATSDK.LoadListener {
            override fun onAdLoaded(adInfo: ATAdInfo) {
                record(type, placement, "loaded")
                topOnGlobalCallBack?.adLoad(type, adInfo)
                onLoaded(adInfo)
            }

            override fun onAdLoadFailed(adError: AdError) {
                record(type, placement, "failed ${adError.fullErrorInfo}")
                topOnGlobalCallBack?.adError(type, adError)
                onFailed()
            }

            // A timeout reaches neither the global callback nor onFailed.
            override fun onAdLoadTimeout() {
                record(type, placement, "timed out")
                onTimeOut()
            }
        })
    }

    /** Passes a shown ad's events on; [onClose] learns whether the ad was watched to the reward. */
    private fun events(type: AdType, onClose: (rewarded: Boolean) -> Unit = {}) = object : ATSDK.ShowListener {
        override fun onShow(adInfo: ATAdInfo) {
            // Overwrites the load entry when adInfo.placementId equals the placement that was
            // loaded.
            record(type, adInfo.placementId, "shown")
            topOnGlobalCallBack?.adShow(type, adInfo)
        }

        override fun onReward(adInfo: ATAdInfo) {
            topOnGlobalCallBack?.adReward(adInfo)
        }

        override fun onClose(adInfo: ATAdInfo, rewarded: Boolean) {
            topOnGlobalCallBack?.adClose(type, adInfo)
            onClose(rewarded)
        }
    }

    /**
     * One entry per type and placement. A newer result replaces the older one but keeps its place
     * in the list, e.g. "loaded 14:03:27".
     */
    private fun record(type: AdType, placement: String, result: String) {
        val time = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())
        results["$type ($placement)"] = "$result $time"
    }
}
