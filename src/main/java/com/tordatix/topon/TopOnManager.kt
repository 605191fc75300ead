package com.tordatix.topon

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATRewardActivity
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
 * Requests every ad format from the ad SDK and places its "AD" placeholder: splash in the given
 * container, banner and native in their slots, interstitial in a full-screen dialog; the reward ad
 * is shown by the ad SDK's own activity.
 * Every event is reported to [topOnGlobalCallBack].
 */
object TopOnManager {

    private const val SHOW_MS = 3000L
    private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
    private val AD_COLOR = Color.parseColor("#FFB300")

    var topOnGlobalCallBack: TopOnGlobalCallBack? = null

    /** Interstitials loaded ahead by [adInsertPrepare], by placement. */
    private val prepared = HashMap<String, ATAdInfo>()

    /** Last result of each placement used so far, for [showDebuggerTest]. */
    private val results = LinkedHashMap<String, String>()

    fun init(context: Context, appId: String) {
        ATSDK.init(context, appId)
    }

    fun adSplash(act: Activity, bean: AdSplashBean, listener: OnAdSplashListener) {
        load(AdType.SPLASH, bean.topOn, { listener.onAdFailed() }) { info ->
            val parent = bean.adSplashParent
            val view = placeholder(act)
            val handler = Handler(Looper.getMainLooper())
            var done = false
            val end = object : Runnable {
                override fun run() {
                    handler.removeCallbacks(this)
                    if (done) return
                    done = true
                    parent.removeView(view)
                    topOnGlobalCallBack?.adClose(AdType.SPLASH, info)
                    listener.onAdFinish()
                }
            }
            view.setOnClickListener { end.run() }
            parent.addView(view, ViewGroup.LayoutParams(MATCH, MATCH))
            parent.visibility = View.VISIBLE
            shown(AdType.SPLASH, info)
            handler.postDelayed(end, SHOW_MS)
        }
    }

    fun adInsertPrepare(act: Activity, placement: String = AppConfig.topOn.insert) {
        load(AdType.INTERSTITIAL, placement, {}) { prepared[placement] = it }
    }

    fun adInterstitial(act: ComponentActivity) {
        val limiter = AdRequestLimiter.INSTANCE
        if (limiter.isShowing || !limiter.canRequest()) return
        val placement = AppConfig.topOn.insert
        val show = { info: ATAdInfo ->
            limiter.isShowing = true
            showDialogAd(act, info) { limiter.isShowing = false }
        }
        val ready = prepared.remove(placement)
        if (ready != null) show(ready) else load(AdType.INTERSTITIAL, placement, {}, show)
    }

    /** [w] and [h] in dp. */
    fun adBanner(act: ComponentActivity, frameLayout: FrameLayout, w: Int, h: Int) {
        load(AdType.BANNER, AppConfig.topOn.banner, { frameLayout.visibility = View.GONE }) { info ->
            val density = act.resources.displayMetrics.density
            fillSlot(act, frameLayout, AdType.BANNER, info, (w * density).toInt(), (h * density).toInt())
        }
    }

    /** [h] in px; the ad is as wide as the scroll view. */
    fun adNative(act: ComponentActivity, h: Int, scrollView: ScrollView) {
        load(AdType.NATIVE, AppConfig.topOn.native, { scrollView.visibility = View.GONE }) { info ->
            fillSlot(act, scrollView, AdType.NATIVE, info, MATCH, h)
        }
    }

    /**
     * [useless] when no ad could be loaded; otherwise [jump] once the ad was watched to the
     * reward, or [fail] when the user closed it before.
     */
    fun adReward(act: FragmentActivity, jump: () -> Unit, fail: () -> Unit, useless: () -> Unit) {
        load(AdType.REWARD, AppConfig.topOn.reward, useless) { info ->
            ATRewardActivity.show(act, info, object : ATRewardActivity.Listener {
                override fun onShow(adInfo: ATAdInfo) = shown(AdType.REWARD, adInfo)

                override fun onReward(adInfo: ATAdInfo) {
                    topOnGlobalCallBack?.adReward(adInfo)
                }

                override fun onClose(adInfo: ATAdInfo, rewarded: Boolean) {
                    topOnGlobalCallBack?.adClose(AdType.REWARD, adInfo)
                    if (rewarded) jump() else fail()
                }
            })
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

    private fun load(
        type: AdType,
        placement: String,
        onFailed: () -> Unit,
        onLoaded: (ATAdInfo) -> Unit,
    ) {
        ATSDK.load(placement, type.name, object : ATSDK.LoadListener {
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
        })
    }

    private fun shown(type: AdType, info: ATAdInfo) {
        record(type, info.placementId, "shown")
        topOnGlobalCallBack?.adShow(type, info)
    }

    private fun record(type: AdType, placement: String, result: String) {
        val time = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())
        results["$type ($placement)"] = "$result $time"
    }

    private fun placeholder(context: Context) = TextView(context).apply {
        text = "AD"
        textSize = 24f
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setBackgroundColor(AD_COLOR)
    }

    /** Replaces the slot's content with the placeholder; it counts as closed once detached. */
    private fun fillSlot(context: Context, slot: FrameLayout, type: AdType, info: ATAdInfo, w: Int, h: Int) {
        val view = placeholder(context)
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                topOnGlobalCallBack?.adClose(type, info)
            }
        })
        slot.removeAllViews()
        slot.addView(view, FrameLayout.LayoutParams(w, h))
        slot.visibility = View.VISIBLE
        shown(type, info)
    }

    /**
     * Full-screen interstitial placeholder dialog, closed by a tap or by itself after [SHOW_MS],
     * or with its activity.
     */
    private fun showDialogAd(act: ComponentActivity, info: ATAdInfo, onClose: () -> Unit) {
        val type = AdType.INTERSTITIAL
        val dialog = Dialog(act, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val handler = Handler(Looper.getMainLooper())
        val timeUp = Runnable { dialog.dismiss() }
        val onDestroy = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) dialog.dismiss()
        }
        dialog.setContentView(placeholder(act).apply { setOnClickListener { dialog.dismiss() } })
        dialog.setOnDismissListener {
            handler.removeCallbacks(timeUp)
            act.lifecycle.removeObserver(onDestroy)
            topOnGlobalCallBack?.adClose(type, info)
            onClose()
        }
        act.lifecycle.addObserver(onDestroy)
        dialog.show()
        shown(type, info)
        handler.postDelayed(timeUp, SHOW_MS)
    }
}
