/*
 * Runs the startup screen. On the first creation in the process it settles privacy consent, then
 * registers the user, loads common config into AppConfig and hands over to the subclass through
 * next(). Later creations skip all of that and only add the badge before calling next(). Consent
 * leads to registerUser, which either activates the device or, when a token is stored, requests
 * user info. Each of these branches, including a failed activation, ends in getCommonConfig.
 */
package com.tordatix.base.view.act.splash

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.rainy.base.databinding.DialogPrivacyBinding
import com.tordatix.base.BaseAct
import com.tordatix.base.mode.shield.ShieldManager
import com.tordatix.base.utils.AppStatus
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.utils.CommonConfigUtil
import com.tordatix.base.utils.LoginUtil
import com.tordatix.base.utils.UserInfoUtil
import com.tordatix.base.view.dialog.PrivacyDialog
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.basic.AppConfig
import com.tordatix.log.KLog
import com.tordatix.umeng.plugin.UMPlugin
import com.tordatix.utils.Utils
import java.util.regex.Pattern
import kotlin.system.exitProcess
import kotlinx.coroutines.launch

abstract class BaseSplashAct : BaseAct() {

    companion object {
        const val IS_HOST_START = "host.start"
        const val INTENT_UNINSTALL = "INTENT_UNINSTALL"

        /**
         *  更新后台时间
         */
        fun updateBackTime() {
            // Only a non-empty, all-digit value for "time_out" replaces AppConfig.backTime; for
            // example "30" sets 30, while "3a" or "" keep the old value.
            val timeOut: String = BasicUtil.getConfigWithKey("time_out")
            if (timeOut.isNotEmpty() && isNumeric(timeOut)) {
                KLog.i("热启动时间修改成:$timeOut")
                AppConfig.backTime = timeOut.toInt()
            }
        }

        private fun isNumeric(str: String): Boolean {
            // The pattern allows zero digits, so it matches an empty string; callers rule that
            // case out with isNotEmpty first.
            return Pattern.compile("[0-9]*").matcher(str).matches()
        }

    }

    /**
     * Refusing the privacy terms closes this screen and then ends the whole process with status 0.
     */
    private val actionRefuse = {
        finish()
        exitProcess(0)
    }

    /**
     * Consent is recorded before registering, so later first launches go straight to registerUser
     * without showing the dialog.
     */
    private val actionAgree = {
        AppStatus.setAgree()
        registerUser()
    }

    abstract fun goToMain()

    abstract fun next()

    abstract fun getLayoutId(): Int

    abstract val adSplash: ViewGroup


    /**
     * Both outcomes of activation call getCommonConfig, so startup reaches next() even when
     * activation fails; only success also loads user info and adds the badge.
     */
    suspend fun activeDevice() {
        LoginUtil.active(
            {
                KLog.i("激活成功")
                getCommonConfig()
                lifecycleScope.launch {
                    UserInfoUtil.getUserInfo {
                        addBadgeToTopRightCorner()
                    }
                }
            },
            {
                KLog.i("激活失败:$it")
                getCommonConfig()
            }
        )
    }

    /**
     * 授权挂件
     */
    fun addBadgeToTopRightCorner() {
        KLog.i("添加标识挂件的方法")
        // Example: Adding the badge in the top right corner
        val badgeTextView = TextView(this).apply {
            text = CommonUserVM.userId.value ?: com.tordatix.utils.getDeviceId()
            setUserIdStyle(this);
        }

        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.TOP or Gravity.END
        // Margins are in pixels: 100 from the top and 50 from the right.
        layoutParams.setMargins(0, 100, 50, 0)

        // Adding the badge to the decor view, cast to FrameLayout, layers it over the whole
        // window.
        val rootView = window.decorView as FrameLayout
        rootView.addView(badgeTextView, layoutParams)
    }

    /**
     * 自定义设置
     */
    fun setUserIdStyle(textView: TextView) {
    }


    /**
     * 检查是否可以广告数据
     */
    private fun checkIsCanAd() {
        val canAd = ShieldManager.isCanAd()
        KLog.i("是否禁用广告:${!canAd}")
        // A disallowed result turns ads off; an allowed one leaves AppConfig.isAdClose as it was
        // rather than resetting it.
        if (!canAd) {
            AppConfig.isAdClose = true
        }
    }

    /**
     * 更新通用配置
     */
    private fun getCommonConfig() {
        lifecycleScope.launch {
            // The four config updates run before next(), so the subclass sees the new AppConfig
            // values.
            CommonConfigUtil().getConfig {
                updateBackTime()
                updateAdInsertTime()
                updateAdSplash()
                checkIsCanAd()
                next()
            }
        }
    }


    /**
     * 初始化隐私政策
     */
    private fun initAgreePrivacy() {
        if (AppStatus.isAgree()) {
            KLog.i("user already agree privacy")
            registerUser()
        } else {
            KLog.i("user not agree privacy")
            // 隐私弹窗
            PrivacyDialog().show(
                this,
                ::privacyDialogTheme,
                actionAgree,
                actionRefuse
            )
        }
    }


    /**
     * 注册用户
     */
    private fun registerUser() {
        KLog.i("registerUser ")
        if (CommonUserVM.userToken.value.isNullOrEmpty()) {//无用户Token，刷token
            lifecycleScope.launch {
                if (AppConfig.oaid.isEmpty()) {
                    KLog.i("oaid is empty")
                    // Activation waits for this callback; the OAID value itself is only logged
                    // here, and activeDevice is started in a new coroutine from inside the
                    // callback.
                    UMPlugin.getOaId(Utils.getApp().applicationContext) {//初始化获取oaid
                        KLog.i("get oaid success:$it")
                        lifecycleScope.launch {
                            activeDevice()
                        }
                    }
                } else {
                    KLog.i("oaid is not empty")
                    activeDevice()
                }
            }
        } else {
            KLog.i("请求用户信息")
            lifecycleScope.launch {
                UserInfoUtil.getUserInfo {
                    addBadgeToTopRightCorner()
                }
                getCommonConfig()
            }
        }
    }


    /**
     * 设置广告插屏限制时间
     */
    private fun updateAdInsertTime() {
        // Same rule as updateBackTime, applied to the "common_ad_insert_limiter" key and
        // AppConfig.adInsertLimit.
        val insertLimit = BasicUtil.getConfigWithKey("common_ad_insert_limiter")
        if (insertLimit.isNotEmpty() && isNumeric(insertLimit)) {
            KLog.i("插屏过滤时间修改成:$insertLimit")
            AppConfig.adInsertLimit = insertLimit.toInt()
        }
    }

    /**
     * 更新广告启屏
     */
    private fun updateAdSplash() {
        val isAdSplash2Enabled = BasicUtil.isEnableConfigWithKey("ad_splash_2")
        KLog.i("是否启用双开屏广告:$isAdSplash2Enabled")
        // Unlike the numeric settings, this flag is overwritten on every config load.
        AppConfig.isAdSplash2 = isAdSplash2Enabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // isFirstCreate is cleared at once, so a later re-creation of the splash in the same
        // process skips consent, registration and config loading.
        if (AppStatus.isFirstCreate) {
            KLog.i("首次启动 Splash")
            AppStatus.isFirstCreate = false
            initAgreePrivacy()
        } else {
            KLog.i("非首次启动 Splash")
            addBadgeToTopRightCorner();
            next()
        }
    }

    /**
     * 是否需要跳过加载广告
     */
    open fun isSkipAd(): Boolean {
        return BasicUtil.isPure()
    }

    override fun onBackPressed() {
        // 启动页屏蔽返回键
    }

    /**
     * 隐私协议回调，可以自定义隐私协议弹窗样式
     */
    open fun privacyDialogTheme(dialogPrivacyBinding: DialogPrivacyBinding) {

    }
}
