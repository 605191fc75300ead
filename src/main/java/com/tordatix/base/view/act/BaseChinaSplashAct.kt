/*
 * Runs a splash screen that shows one or two TopOn splash ads while a countdown fills a loading
 * progress bar. It then opens the main screen, closes for a hot start, or opens the uninstall
 * screen. next() picks the path, and one shared listener handles each ad's finish, failure or
 * timeout. In two-ad mode the first finish counts the ad, hides the ad container and starts the
 * second ad after one second. Subclasses draw the progress through setLoadingProgress.
 */
package com.tordatix.base.view.act

import android.os.CountDownTimer
import android.view.ViewGroup
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.vm.CommonShareVM
import com.tordatix.basic.AppConfig
import com.tordatix.basic.AppStatus
import com.tordatix.databinding.view.ViewBindingAdapter
import com.tordatix.log.KLog
import com.tordatix.topon.TopOnManager
import com.tordatix.topon.bean.AdSplashBean
import com.tordatix.topon.splash.OnAdSplashListener
import com.tordatix.utils.runUIThread
import com.tordatix.utils.startAct

/**
 * 启动页面通用基类
 */
abstract class BaseChinaSplashAct : BaseSplashAct() {
    /**
     * Only one timer is kept: startSplashCountDown cancels the old one before it makes a new one,
     * so stale ticks cannot overwrite the progress.
     */
    private var splashTimer: CountDownTimer? = null

    /**
     * 已完成的开屏广告次数
     */
    private var splashShowCount: Int = 0

    companion object {
        private const val FIRST_AD_DURATION = 5000L
        private const val SECOND_AD_DURATION = 5000L
        private const val SINGLE_AD_DURATION = 5000L
    }

    private fun cancelSplashCountDown() {
        splashTimer?.cancel()
        splashTimer = null
    }

    /**
     * The splash is finished and main is started before UnInstallAct, so UnInstallAct is launched
     * last.
     */
    private fun nextUnInstallAct() {
        KLog.i("卸载进入启动页面")
        finish()
        goToMain()
        startAct(UnInstallAct::class.java)
    }

    override fun next() {
        // On the uninstall path no countdown starts and no interstitial is preloaded.
        // AppStatus.isUninstall sends every ad outcome to nextUnInstallAct.
        if (intent.getBooleanExtra("INTENT_UNINSTALL", false)) {
            AppStatus.isUninstall = true
            TopOnManager.adSplash(this, AdSplashBean(AppConfig.topOn.splash, adSplash = adSplash), onAdSplashListener)
            return
        }

        prepareLoadAd()
        if (isSkipAd) {
            KLog.i("skip splash ad")
            goToMain()
        } else {
            // In two-ad mode the first ad fills progress 0 to 50 and the second fills 50 to 100. A
            // single ad fills 0 to 100.
            if (AppConfig.isAdSplash2) {
                startSplashCountDown(SINGLE_AD_DURATION, 0, 50)
            } else {
                startSplashCountDown(SINGLE_AD_DURATION, 0, 100)
            }
            topOn()
        }

    }

    private fun prepareLoadAd() {
        if (BasicUtil.isPure) {
            return
        }

        //提前加载插屏广告
        TopOnManager.adInsertPrepare(this)
    }

    abstract fun setLoadingProgress(progress: Int)

    /**
     * Progress is start plus the elapsed fraction of the distance. For example, with totalTime
     * 5000, start 50, end 100 and 2000 ms left: 3000/5000 = 0.6, times 50 is 30, so progress is
     * 80. onFinish sets progress to end exactly, since the last tick can fall short of it.
     */
    private fun startSplashCountDown(totalTime: Long, start: Int, end: Int) {
        cancelSplashCountDown()
        val totalDistance = end - start
        splashTimer = object : CountDownTimer(totalTime, 100L) {
            override fun onTick(millisUntilFinished: Long) {
                val progress = start + ((totalTime - millisUntilFinished) / totalTime.toFloat()) * (totalDistance) //已用时间百分比
                setLoadingProgress(progress.toInt())
            }

            override fun onFinish() {
                setLoadingProgress(end)
            }
        }.start()
    }

    private fun todoNext() {
        // A hot start marks the interstitial as coming from a hot start and just closes the splash
        // instead of opening main.
        if (intent.getBooleanExtra("host.start", false)) {
            CommonShareVM.adInsertFromHot.value = true
            finish()
        } else {
            goToMain()
        }
    }

    private val onAdSplashListener = object : OnAdSplashListener {
        override fun onAdFinish() {
            KLog.i("ad splash finish")

            if (AppStatus.isUninstall) {
                nextUnInstallAct()
                return
            }

            cancelSplashCountDown()
            if (AppConfig.isAdSplash2) {
                KLog.i("双开屏广告，当前 splashShowCount = $splashShowCount")
                // After the second ad finishes, splashShowCount is already 1, so the flow moves
                // on instead of loading a third ad.
                if (splashShowCount > 0) {
                    todoNext()
                } else {
                    splashShowCount++
                    ViewBindingAdapter.gone(adSplash, true)
                    //延迟一秒
                    runUIThread(1000L) {
                        KLog.i("延迟 1S 开始第二次开屏广告")
                        startSplashCountDown(SECOND_AD_DURATION, 50, 100)
                        TopOnManager.adSplash(
                            this@BaseChinaSplashAct, AdSplashBean(
                                if (AppConfig.topOn.splash2.isEmpty()) {
                                    AppConfig.topOn.splash
                                } else {
                                    AppConfig.topOn.splash2
                                }, adSplash = adSplash
                            ), this
                        )
                    }
                }
            } else {
                KLog.i("单开屏广告播放完成")
                todoNext()
            }

        }

        override fun onAdFailed() {
            KLog.i("ad splash failed")
            cancelSplashCountDown()
            if (AppStatus.isUninstall) {
                nextUnInstallAct()
                return
            }
            todoNext()
        }


        override fun onAdTimeOut() {
            KLog.i("splash time out")
            if (AppStatus.isUninstall) {
                nextUnInstallAct()
                return
            }
            cancelSplashCountDown()
            if (intent.getBooleanExtra("host.start", false)) {
                finish()
            } else {
                /*
                    超时情况，广告未播放
                */
                KLog.i(" try again")
                goToMain()
            }
        }

    }

    private fun topOn() {
        KLog.i("prepare top on")
        TopOnManager.adSplash(
            this, AdSplashBean(
                AppConfig.topOn.splash, adSplash = adSplash
            ), onAdSplashListener
        )
    }


}
