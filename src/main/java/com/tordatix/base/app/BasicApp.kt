/*
 * Application base that wires up app-wide services at startup. addPlugin registers the HTTP plugin
 * from the overridable baseUrl and httpConfig. onCreate sets up, in order, logging, screen
 * adaptation, a background timer that reopens the splash screen, optional screenshot blocking and
 * crash capture. The overridable getters build a fresh object on each read, so onCreate reads
 * autoConfig once into a local. As a CrashHandler.CrashInfoCallback, the class also fills the app
 * and user maps that go into crash reports.
 */
package com.tordatix.base.app

import android.content.Intent
import android.os.Environment
import android.view.WindowManager
import com.tordatix.base.config.AutoConfig
import com.tordatix.base.config.HttpConfig
import com.tordatix.base.config.VipConfig
import com.tordatix.base.plugin.HttpPlugin
import com.tordatix.base.utils.ActivityLifecycleListener
import com.tordatix.base.utils.AppStatus
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.basic.AppConfig
import com.tordatix.basic.AppPlugin
import com.tordatix.log.KLog
import com.tordatix.utils.BaseActManager
import com.tordatix.base.view.act.ErrorAct
import com.tordatix.base.view.act.splash.BaseSplashAct
import com.tordatix.utils.CrashHandler
import com.tordatix.utils.appName
import com.tordatix.utils.appVersionCode
import com.tordatix.utils.appVersionName
import com.tordatix.utils.startAct
import java.io.File
import me.jessyan.autosize.AutoSizeConfig

abstract class BasicApp : BaseApp(), CrashHandler.CrashInfoCallback {
    /**
     * 获取路径
     */
    private fun getPath(): String {
        // Falls back to the shared external storage root; getExternalFilesDir returns null when
        // that storage is unavailable, and then this path is kept.
        var path = Environment.getExternalStorageDirectory().path
        getExternalFilesDir(null)?.absolutePath?.apply {
            path = this
        }
        return path
    }

    private fun initCrash() {
        // With crash capture disabled, AppConfig.crash.path is left untouched and no handler is
        // installed.
        if (AppConfig.crash.isEnable) {
            AppConfig.crash.path = getPath()
            // Crash files are written under the path stored in AppConfig.crash.path, in crashInfo;
            // ErrorAct opens after a crash, and this app is also the callback that supplies the info
            // maps below.
            CrashHandler.getInstance().init(
                this,
                ErrorAct::class.java,
                "${AppConfig.crash.path}${File.separator}crashInfo",
                "crash_${System.currentTimeMillis()}.log",
                this
            )
        }
    }

    /**
     * Time in epoch milliseconds of the latest move to the background, compared with
     * AppConfig.backTime on return.
     */
    private var inBackGroundTime = 0L

    private fun registerBack() {
        registerActivityLifecycleCallbacks(ActivityLifecycleListener { isBackGround ->
            AppStatus.appLife.value = isBackGround
            KLog.i("app 当前是否处于后台:$isBackGround")
            if (isBackGround) {
                inBackGroundTime = System.currentTimeMillis()
            } else {
                // Example: if backTime is 30000 and the app comes back after 45000 ms, the splash
                // screen is started again. The listener reports no foreground before the first
                // background, so the launch itself never counts as a return.
                if (System.currentTimeMillis() - inBackGroundTime >= AppConfig.backTime) {
                    KLog.i("在后台超过 ${AppConfig.backTime}ms 热启动")
                    if (BasicUtil.isPure()) {
                        //纯净版不需要返回启动图
                        return@ActivityLifecycleListener
                    }
                    if (com.tordatix.basic.AppStatus.INSTANCE.isUninstall) {
                        KLog.i("点击卸载触发了 过滤即可")
                        return@ActivityLifecycleListener
                    }
                    // SINGLE_TOP reuses the splash if it is already on top, and NEW_TASK is needed
                    // because an Application context starts it. The IS_HOST_START extra marks this
                    // start as coming from here.
                    startAct(splash) {
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                        putExtra(BaseSplashAct.IS_HOST_START, true)
                    }
                }
            }
        })
    }

    private fun secureCheck() {
        if (isSecure()) {
            // BaseAct.onCreate runs this hook for each activity created afterwards. Every BaseAct
            // built after startup therefore gets FLAG_SECURE, which blocks screenshots and screen
            // recording of its window.
            BaseActManager.observerCreate.add {
                it.window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            }
        }
    }

    override fun addPlugin(plugins: MutableList<AppPlugin>) {
        // baseUrl and httpConfig are read once here, when the plugin list is built.
        plugins.add(HttpPlugin(baseUrl, httpConfig))
    }

    /**
     * 是否禁止截屏
     */
    open fun isSecure(): Boolean = false

    open val httpConfig: HttpConfig
        get() = HttpConfig()

    /**
     * 基础地址
     */
    open val baseUrl: String
        get() = "https://api.host.example/"

    /**
     * 自适配配置
     */
    open val autoConfig: AutoConfig
        get() = AutoConfig()

    abstract val splash: Class<*>

    override fun onCreate() {
        super.onCreate()
        val auto = autoConfig
        KLog.init(AppConfig.dev.isDebug)
        val splashCls = splash
        // Stored globally so other code can find the splash class; the same class is excluded from
        // AutoSize adaptation below.
        AppConfig.splashCls = splashCls
        if (auto.enableAdapt) {
            // Example: with width 360 and height 640 the design size is 360x640 dp, and
            // isBaseWidth chooses whether width or height sets the scale.
            AutoSizeConfig.getInstance()
                .setDesignWidthInDp(auto.width).setDesignHeightInDp(auto.height)
                .externalAdaptManager.addCancelAdaptOfActivity(splashCls)
            AutoSizeConfig.getInstance().isBaseOnWidth = auto.isBaseWidth
        }
        registerBack()
        secureCheck()
        initCrash()
    }

    override fun crashCollectAppInfo(infos: MutableMap<String, String>?) {
        KLog.i("收集APP信息")
        // Every put is skipped when the map is null, because of the safe call.
        infos?.put("名称", appName)
        infos?.put("包名", packageName)
        infos?.put("渠道", AppConfig.channel)
        // Example: versionName 2.1.0 with versionCode 21 is stored as 2.1.0(21).
        infos?.put("版本", "${appVersionName}($appVersionCode)")
        infos?.put("审核模式", if (BasicUtil.isAudit()) "审核" else "线上")
        infos?.put("是否在白名单中", if (BasicUtil.isInWhiteList()) "在" else "不在")
        infos?.put("是否关闭广告", if (BasicUtil.isAdClose()) "无广告" else "有广告")
    }

    override fun crashCollectUserInfo(infos: MutableMap<String, String>?) {
        KLog.i("收集用户信息")
        infos?.put("设备号", com.tordatix.utils.deviceId)
        infos?.put("用户ID", BasicUtil.userId)
        // Missing user values are recorded as empty strings so each key is always present; the
        // login's openId and token are credentials, so the report only tells whether they are set.
        infos?.put("昵称", CommonUserVM.userNickName.value ?: "")
        infos?.put("openId", if (CommonUserVM.openId.value.isNullOrEmpty()) "" else "已隐藏")
        infos?.put("token", if (CommonUserVM.userToken.value.isNullOrEmpty()) "" else "已隐藏")
        infos?.put("会员类型", VipConfig.vipTypeName)
        // A null vipExpire value is written as the text null, since toString on a nullable value
        // gives that string.
        infos?.put("会员过期时间", CommonUserVM.vipExpire.value.toString())
        infos?.put("是否登录", if (BasicUtil.isLogin()) "已登录" else "未登录")
    }
}
