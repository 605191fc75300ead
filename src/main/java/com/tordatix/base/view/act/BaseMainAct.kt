/*
 * Serves as the base for a main screen. It turns two shared Boolean signals into hooks that
 * subclasses can override, shows or removes a floating no-ad view, exits on a double Back press,
 * and registers one launcher shortcut on Android 8.0 and above. Observers on the CommonShareVM
 * values only set private flags. On each resume, onResume consumes those flags: it clears the flag
 * and the shared value, then calls the hook. An app-wide lifecycle callback, registered in
 * onCreate and removed in onDestroy, raises the other-screen signal whenever a qualifying activity
 * is created.
 */
package com.tordatix.base.view.act

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.tordatix.base.BaseViewModel
import com.tordatix.base.config.AppConfig
import com.tordatix.base.config.NoAdConfig
import com.tordatix.base.utils.BaseSp
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.act.base.BaseMVVMActivity
import com.tordatix.base.view.act.splash.BaseSplashAct
import com.tordatix.base.view.view.SusViewListener
import com.tordatix.base.view.vm.CommonShareVM
import com.tordatix.log.KLog
import com.tordatix.utils.runUIThread
import com.tordatix.utils.toast
import kotlin.system.exitProcess

abstract class BaseMainAct<VB : ViewDataBinding, VM : BaseViewModel> : BaseMVVMActivity<VB, VM>(), SusViewListener {

    /**
     * Stays true for 1000 ms after a first Back press, and only a Back press inside that window
     * exits.
     */
    private var isExit = false

    //热启动是否插屏
    private var isAdInsertFromHot = false

    /**
     * Set by the observer when the shared value turns true, and cleared again in
     * adFromOtherActResume.
     */
    private var isAdInsertOtherActFrom = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KLog.i("BaseMainAct onCreate")

        //监听热启动
        registerAdInsertFromHot()
        //监听其他界面返回
        registerAdInsertFromOtherResume()

        //监听其他界面启动
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)

        // 8.0及以上的初始化快捷方式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setupDynamicShortcuts()
        }
    }

    override fun onDestroy() {
        // The Application holds this callback, which calls this activity's isSubclassOf, so
        // leaving it registered would keep a destroyed activity referenced and still setting the
        // flag.
        application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        //监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 0 s shows the toast and arms isExit, a press at 0.6 s exits, and
            // a press at 1.2 s only shows the toast again.
            if (isExit) {
                finish()
                // finish() closes this screen, then exitProcess(0) ends the whole process, not
                // just this activity.
                exitProcess(0)
            } else {
                toast("再按一次退出")
                isExit = true
                runUIThread(1000) {
                    isExit = false
                }
            }
            // Returning true consumes Back, so the default handling never finishes the activity on
            // the first press.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        //监听单页返回
        adFromHotResume()
        // Runs after the hot-start check, so both hooks can fire on the same resume, hot start
        // first.
        adFromOtherActResume()
        //免广告悬浮处理
        addNoAd()
    }

    override fun getNoAdImageRes(): NoAdConfig {
        return super.getNoAdImageRes()
    }

    private fun registerAdInsertFromHot() {
        CommonShareVM.adInsertFromHot.observe(this) { it: Boolean ->
            KLog.i("热启动插屏:$it")
            // Only true is acted on, so the false written back by adFromHotResume never touches
            // the flag.
            if (it) {
                this.isAdInsertFromHot = true
            }
        }
    }

    private fun adFromHotResume() {
        if (isAdInsertFromHot) {
            isAdInsertFromHot = false
            // The shared value is reset as well as the flag, because an observer added later would
            // otherwise receive the stale true and fire the hook again.
            CommonShareVM.adInsertFromHot.setValue(false)
            onAdInsertFromHot()
        }
    }

    /**
     * Called at most once per true signal, on the next resume of this screen; the default does
     * nothing.
     */
    open fun onAdInsertFromHot() {

    }

    private fun registerAdInsertFromOtherResume() {
        CommonShareVM.adInsertOtherActFrom.observe(this) { it: Boolean ->
            KLog.i("其他界面返回主界面展示插屏:$it")
            if (it) {
                this.isAdInsertOtherActFrom = true
            }
        }
    }

    private fun adFromOtherActResume() {
        if (isAdInsertOtherActFrom) {
            isAdInsertOtherActFrom = false
            CommonShareVM.adInsertOtherActFrom.setValue(false)
            // Cleared the same way as the hot-start signal before the hook runs, for the same
            // reason.
            onAdInsertFromOtherActResume()
        }
    }

    open fun onAdInsertFromOtherActResume() {}

    //监听其他界面 注意需要有过滤（开屏、广告SDK界面等）
    private val activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            // Every activity created in the app, except splash screens, the ad SDK stub and
            // screens whose isAdInsertAd() is false, marks a return to main as due for an
            // interstitial.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Matches BaseSplashAct itself or any class below it in the superclass chain.
                val isSplash = isSubclassOf(activity.javaClass, BaseSplashAct::class.java)
                // Compared by fully qualified name along the superclass chain, not by a Class
                // reference.
                val isAdSdkAct = isSubclassOf(activity.javaClass,
                    "com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity") //广告SDK界面不重复触发
                // An activity that is not a BaseMVVMActivity gives null here, and null is not
                // false, so it cannot opt out and it counts.
                val isOptOut = (activity as? BaseMVVMActivity<*, *>)?.isAdInsertAd() == false
                if (!isSplash && !isAdSdkAct && !isOptOut) {
                    // Creation anywhere in the app, even while this screen is in the background,
                    // marks the signal; it is consumed on this screen's next resume.
                    CommonShareVM.adInsertOtherActFrom.value = true
                }
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        }

    open val showUpdate: Boolean
        get() = true

    override fun addDynamicView(activity: FragmentActivity, viewGroup: ViewGroup) {
        super.addDynamicView(activity, viewGroup)
    }

    override fun clickNoAdView() {
        super.clickNoAdView()
    }

    override fun removeDynamicView(viewGroup: ViewGroup) {
        super.removeDynamicView(viewGroup)
    }

    private fun addNoAd() {
        // Runs on every resume, so a change in pure mode or in the config takes effect whenever
        // the user returns here.
        val mainContainer = binding.root as ViewGroup
        if (BasicUtil.isPure()) {
            removeDynamicView(mainContainer)
            return
        }
        //展示悬浮免广告
        val isShow = BaseSp.getAppConfigWithKey("common_main_sus", "common_config") == "1"
        if (!isShow) {
            removeDynamicView(mainContainer)
            return
        }

        KLog.i("展示悬浮免广告")
        addDynamicView(this, mainContainer)
    }


    // 判断类是否是另一个类的子类或相同
    private fun isSubclassOf(curCls: Class<*>?, target: Class<*>): Boolean {
        // Walks from curCls up through its superclasses until it reaches null. A null curCls
        // returns false. A class that directly extends target matches at the second step.
        var c: Class<*>? = curCls
        while (c != null) {
            if (c == target) {
                return true
            }
            c = c.superclass
        }
        return false
    }

    // 判断类或其父类的类名是否在给定列表中
    private fun isSubclassOf(curCls: Class<*>?, vararg classNames: String?): Boolean {
        var c: Class<*>? = curCls
        while (c != null) {
            // `in` tests equality against every given name, so a match on any one of them returns
            // true.
            if (c.name in classNames) {
                return true
            }
            c = c.superclass
        }
        return false
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun setupDynamicShortcuts() {
        // 纯净模式下不添加快捷方式
        if (BasicUtil.isPure()) return

        // Can return null, and in that case setup stops without any shortcut.
        val shortcutManager = getSystemService(ShortcutManager::class.java)
        // Only a dynamic shortcut is set below, so pin support is not needed.
        if (shortcutManager == null) return

        // Opens the splash class set in AppConfig with the uninstall extra set to true; reading
        // that extra is left to the splash screen.
        val uninstallIntent = Intent(this, AppConfig.splashCls).apply {
            action = Intent.ACTION_VIEW
            putExtra(BaseSplashAct.INTENT_UNINSTALL, true)
        }

        // The id is fixed, and setDynamicShortcuts replaces the whole dynamic list, so running
        // this on every onCreate never adds duplicates.
        val uninstallShortcut = ShortcutInfo.Builder(this, "id_setting")
            .setShortLabel("卸载")
            .setLongLabel("卸载")
            .setIntent(uninstallIntent)
            .build()


        try {
            // A failure is only logged, and the activity carries on without the shortcut.
            shortcutManager.setDynamicShortcuts(listOf(uninstallShortcut))
        } catch (e: Exception) {
            KLog.e("添加失败:$e")
        }
    }
}
