/*
 * Splash screen that plays one or two TopOn splash ads before leaving, while a CountDownTimer
 * feeds setLoadingProgress. next picks the path: an uninstall intent requests one ad and then
 * opens the uninstall screen; a skipped or disabled ad goes straight to main; otherwise the timer
 * starts, an interstitial is preloaded and the first ad is requested. The shared listener decides
 * what follows each ad result. In two-ad mode the progress runs from 0 to 50 for the first ad and
 * from 50 to 100 for the second.
 */
package com.tordatix.base.view.act.splash

import android.os.Bundle
import android.os.CountDownTimer
import android.view.WindowManager
import com.tordatix.base.config.AppConfig
import com.tordatix.base.utils.AppStatus
import com.tordatix.base.view.act.UnInstallAct
import com.tordatix.base.view.vm.CommonShareVM
import com.tordatix.databinding.view.gone
import com.tordatix.log.KLog
import com.tordatix.topon.TopOnManager
import com.tordatix.topon.bean.AdSplashBean
import com.tordatix.topon.splash.OnAdSplashListener
import com.tordatix.utils.runUIThread
import com.tordatix.utils.startAct

abstract class BaseChinaSplashAct : BaseSplashAct() {

    companion object {
        private const val FIRST_AD_DURATION = 5000L //好像没用到
        private const val SECOND_AD_DURATION = 5000L
        private const val SINGLE_AD_DURATION = 5000L
    }

    private var splashShowCount = 0  //展示广告的次数
    /**
     * Holds at most one running timer, because each startSplashCountDown cancels the previous one
     * before it starts a new one.
     */
    private var splashTimer: CountDownTimer? = null

    abstract fun setLoadingProgress(progress: Int)

    private fun cancelSplashCountDown() {
        splashTimer?.cancel()
        splashTimer = null
    }

    /**
     * 卸载启动页，直接执行正常打开app流程
     */
    private fun nextUnInstallAct() {
        KLog.i("卸载进入启动页面")
        finish()
        goToMain()
        startAct(UnInstallAct::class.java)
    }

    private inner class SplashCountDownTimer(
        countDown: Long,
        private val startNum: Int,
        private val totalDistance: Int,
        private val act: BaseChinaSplashAct,
        private val endNum: Int
    ) : CountDownTimer(countDown, 200L) {

        /**
         * Progress grows linearly with elapsed time, measured against SECOND_AD_DURATION. With
         * 2000 ms left, startNum 50 and distance 50, the value is (5000-2000)/5000*50 = 30, so the
         * bar shows 80.
         */
        override fun onTick(millisUntilFinished: Long) {
            val coveredDistance =
                ((SECOND_AD_DURATION - millisUntilFinished) / SECOND_AD_DURATION.toFloat()) * totalDistance
            act.setLoadingProgress(startNum + coveredDistance.toInt())
        }

        /**
         * Sets endNum exactly, since the last 200 ms tick may stop short of it.
         */
        override fun onFinish() {
            act.setLoadingProgress(endNum)
        }

    }

    /**
     * true clears FLAG_SECURE, so the screen may be captured, and false sets it. onCreate clears the
     * flag and it is set again just before an ad is requested.
     */
    private fun setCaptureOpen(isOpen: Boolean) {
        if (isOpen) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    /**
     * totalDistance is endNum - startNum, so a run from 0 to 50 moves the value by 50 over the
     * countdown.
     */
    private fun startSplashCountDown(countDown: Long, startNum: Int, endNum: Int) {
        cancelSplashCountDown()
        splashTimer =
            SplashCountDownTimer(
                countDown,
                startNum,
                endNum - startNum,
                this,
                endNum
            ).start()
    }

    private fun todoNext() {
        // A hot start only finishes this screen and sets CommonShareVM.adInsertFromHot. A cold
        // start calls goToMain instead.
        val hotToSplash = intent.getBooleanExtra(IS_HOST_START, false)
        if (hotToSplash) {
            CommonShareVM.adInsertFromHot.value = true
            finish()
        } else {
            goToMain()
        }
    }

    private fun topOn() {
        KLog.i("prepare top on")
        setCaptureOpen(false)
        TopOnManager.adSplash(
            this,
            AdSplashBean(
                topOn = AppConfig.topOn.splash,
                adSplashParent = adSplash
            ),
            onAdSplashListener
        )
    }

    override fun next() {

        // 卸载广告
        if (intent.getBooleanExtra(INTENT_UNINSTALL, false)) {
            // Marks the uninstall flow so that onAdFailed, onAdFinish and onAdTimeOut all route to
            // nextUnInstallAct instead of the normal exit.
            AppStatus.isUninstall = true

            if (!AppConfig.isAdSplashEnable) {
                KLog.i("无开屏广告")
                nextUnInstallAct()
                return
            }

            // This path starts no progress timer, preloads no interstitial and does not set
            // FLAG_SECURE before the request.
            TopOnManager.adSplash(
                this,
                AdSplashBean(
                    topOn = AppConfig.topOn.splash,
                    adSplashParent = this.adSplash
                ),
                onAdSplashListener
            )
            return
        }

        if (isSkipAd()) {
            KLog.i("skip splash ad")
            goToMain()
            return
        }

        if (!AppConfig.isAdSplashEnable) {
            KLog.i("无开屏广告")
            goToMain()
            return
        }
        // Two-ad mode leaves the second half of the bar for the second ad, which onAdFinish drives
        // from 50 to 100.
        if (AppConfig.isAdSplash2) {
            //双开屏显示50进度，单开屏显示100进度
            startSplashCountDown(
                SINGLE_AD_DURATION,
                0,
                50
            )
        } else {
            startSplashCountDown(
                SINGLE_AD_DURATION,
                0,
                100
            )
        }

        //预加载插屏广告
        TopOnManager.adInsertPrepare(
            this,
            AppConfig.topOn.insert
        )

        // topOn sets FLAG_SECURE and then requests the first splash ad with the shared listener.
        topOn()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Capture is allowed while the screen waits; topOn turns protection back on just before
        // the ad request.
        setCaptureOpen(true)
    }

    override fun onDestroy() {
        // Stops the timer first so that no later tick calls setLoadingProgress on a destroyed
        // activity.
        cancelSplashCountDown()
        super.onDestroy()
    }

    /**
     * 广告监听事件
     */
    private val onAdSplashListener = object : OnAdSplashListener {
        override fun onAdFailed() {

            KLog.i("ad splash failed")
            // On failure the timer stops and the flow leaves at once, with no second ad even in
            // two-ad mode.
            cancelSplashCountDown()

            if (AppStatus.isUninstall) {
                nextUnInstallAct()
                return
            }

            todoNext()

        }

        override fun onAdFinish() {

            KLog.i("ad splash finish")
            if (AppStatus.isUninstall) {
                nextUnInstallAct()
                return
            }

            cancelSplashCountDown()

            if (!AppConfig.isAdSplash2) {
                KLog.i("单开屏广告播放完成")
                todoNext()
                return
            }
            KLog.i("双开屏广告，当前 splashShowCount = $splashShowCount")
            // splashShowCount counts the extra ads already shown, so the second finish ends the flow
            // and the chain cannot loop.
            if (splashShowCount > 0) {
                todoNext()
                return
            }
            splashShowCount++
            adSplash.gone(true)
            KLog.i("开始第二次广告 使用全屏插屏")
            startSplashCountDown(
                SECOND_AD_DURATION,
                50,
                100
            )

            //第二束广告时隐藏第一束广告布局
            adSplash.gone(true)
            // Hiding the first ad layout and waiting 1 s comes before the second request, which
            // shows the layout again. The timer is restarted inside because the one above has run
            // for that second.
            runUIThread(
                1000,
                {
                    KLog.i("延迟 1S 开始第二次开屏广告")
                    startSplashCountDown(
                        SECOND_AD_DURATION,
                        50,
                        100
                    )
                    // FLAG_SECURE is set again before the second request, as topOn does for the
                    // first.
                    setCaptureOpen(false)
                    adSplash.gone(false)

                    //展示第二次开屏广告
                    TopOnManager.adSplash(
                        this@BaseChinaSplashAct,
                        AdSplashBean(
                            topOn = AppConfig.topOn.splash,
                            adSplashParent = adSplash
                        ),
                        this
                    )

                }
            )

        }

        override fun onAdTimeOut() {

            KLog.i("splash time out")
            if (AppStatus.isUninstall) {
                nextUnInstallAct()
                return
            }

            cancelSplashCountDown()
            val hotToSplash = intent.getBooleanExtra(IS_HOST_START, false)
            if (hotToSplash) {
                finish()
            } else {
                goToMain()
            }

        }

    }

}
