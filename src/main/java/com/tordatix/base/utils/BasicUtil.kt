package com.tordatix.base.utils

import android.content.Intent
import android.net.Uri
import com.tordatix.base.view.act.email.EmailAct
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.basic.AppConfig
import com.tordatix.utils.ActivityManager
import com.tordatix.utils.EmailUtil
import com.tordatix.utils.Utils
import com.tordatix.utils.getDeviceId
import com.tordatix.utils.sp.spGetLong
import com.tordatix.utils.startFromTop
import com.tordatix.utils.startAct

/**
 * What the screens ask of the framework: ad-free state, remote config flags, the user, and the
 * feedback entries.
 */
object BasicUtil {

    /**
     * Must match the group that CommonConfigUtil saves under.
     */
    private const val CONFIG_GROUP = "common_config"

    /**
     * No ads: they are closed, or the free period unlocked by a review or a reward ad has not ended.
     */
    fun isPure(): Boolean = AppConfig.isAdClose || spGetLong("sp_constant.FREE_TIME") > System.currentTimeMillis()

    /**
     * Unlike isPure, this ignores the free period, whose end time is compared with
     * System.currentTimeMillis() in ms.
     */
    fun isAdClose(): Boolean = AppConfig.isAdClose

    /**
     * The common config as the backend sent it (a JSON object), or "" before it was fetched.
     */
    fun getConfig(): String = BaseSp.getAppConfig(CONFIG_GROUP)

    /**
     * A missing group or key reads as "", so every switch is off before the config has been
     * fetched.
     */
    fun getConfigWithKey(key: String): String = BaseSp.getAppConfigWithKey(key, CONFIG_GROUP) ?: ""

    /**
     * A config switch is on when its value is "1".
     */
    fun isEnableConfigWithKey(key: String): Boolean = getConfigWithKey(key) == "1"

    fun isAudit(): Boolean = isEnableConfigWithKey("common_audit")

    fun isInWhiteList(): Boolean = isEnableConfigWithKey("common_white_list")

    /**
     * Ads are unlocked by a five-star review rather than by a reward ad.
     */
    fun isFreeWithGood(): Boolean = isEnableConfigWithKey("common_free_good")

    /**
     * Falls back to the device id until a user id is known.
     */
    val userId: String
        get() = CommonUserVM.userId.value ?: getDeviceId()

    fun isLogin(): Boolean = CommonUserVM.isLogin.value == true

    /**
     * 0 (NONE) until the user has been loaded.
     */
    val vipType: Int
        get() = CommonUserVM.vipType.value ?: 0

    val vipExpire: Any?
        get() = CommonUserVM.vipExpire.value

    /**
     * Starts from the top activity when there is one, and from the application otherwise.
     */
    fun startFeed() {
        (ActivityManager.topActivity() ?: Utils.app).startAct(EmailAct::class.java)
    }

    fun startPrivacy() = view(AppConfig.privacy)

    fun startAgreement() = view(AppConfig.agreement)

    fun sendEmail(subject: String = "意见反馈") {
        EmailUtil.sendWithTem(AppConfig.getEmail(), AppConfig.channel, userId, subject, "")
    }

    private fun view(url: String) = startFromTop(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
