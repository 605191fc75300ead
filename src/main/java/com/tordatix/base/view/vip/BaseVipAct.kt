/*
 * Serves as the base activity for membership purchase pages. It wires login-then-buy into VipVM
 * and shows the floating image from SusViewListener once the page has been opened often enough.
 * onCreate counts every opening in shared preferences before addNoAd reads that count.
 * onBackPressed reads the same count to decide whether to show ShowGetStarDialog. Both features
 * also need the common_vip_sus config value to be "1".
 */
package com.tordatix.base.view.vip

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.rainy.check.`in`.view.act.SignAct
import com.rainy.check.`in`.view.dialog.ShowGetStarDialog
import com.tordatix.base.config.NoAdConfig
import com.tordatix.base.utils.BaseSp
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.act.base.BaseMVVMActivity
import com.tordatix.base.view.view.SusViewListener
import com.tordatix.log.KLog
import com.tordatix.login.dto.LogInDto
import com.tordatix.login.launcher.LoginLauncher
import com.tordatix.utils.startAct
import com.tordatix.utils.sp.spGetInt
import com.tordatix.utils.sp.spPutInt

abstract class BaseVipAct<VB : ViewDataBinding> : BaseMVVMActivity<VB, VipVM>(), SusViewListener {
    abstract val logInDto: LogInDto
    private val loginLauncher = LoginLauncher(this)
    abstract fun onPageCreate()

    override fun isAdInsertAd() = false

    abstract val priceVM: PriceVM

    /**
     * Lazy, so the subclass's priceVM is read on first use inside the login callback rather than
     * during base construction; after that the same instance is reused.
     */
    private val ryPriceVM: PriceVM by lazy { priceVM }

    override fun createViewModel(): VipVM = VipVM().apply {
        this.actionAct = { this@BaseVipAct }
        this.back = { finish() }
    }

    /**
     * One dialog callback only finishes; the other opens SignAct and then finishes.
     */
    private fun addAdDialog() {
        ShowGetStarDialog().show(this, {
            this.finish()
        }, {
            startAct(SignAct::class.java)
            this.finish()
        })
    }

    /**
     * The count already includes the current visit, since onCreate stores the first visit as 1.
     * The dialog therefore appears only when leaving on the third opening, at count 3; every other
     * back press just finishes.
     */
    override fun onBackPressed() {
        if (BaseSp.getAppConfigWithKey(
                "common_vip_sus",
                "common_config"
            ) != "1"
        ) {
            finish()
            return
        }
        val showCount = spGetInt("com.tordatix.common.starKEY_VIP_ACT_SHOW_SIZE", 0)
        if (showCount < 3) {
            finish()
        } else if (showCount < 4) {
            addAdDialog()
        } else {
            finish()
        }
    }

    /**
     * 根据配置和展示次数，添加或移除悬浮球
     */
    private fun addNoAd() {
        // The root must be a FrameLayout even on the pure path, because removeDynamicView throws
        // otherwise.
        val rootLayout = this.binding.root as ViewGroup
        if (BasicUtil.isPure()) {
            removeDynamicView(rootLayout)
            return
        }
        if (BaseSp.getAppConfigWithKey(
                "common_vip_sus",
                "common_config"
            ) != "1"
        ) {
            removeDynamicView(rootLayout)
        } else {
            val showCount = spGetInt("com.tordatix.common.starKEY_VIP_ACT_SHOW_SIZE", 0)
            // The image is shown from the third opening on, because onCreate increments the count
            // before this runs.
            if (showCount < 3) {
                removeDynamicView(rootLayout)
            } else {
                KLog.i("\u5c55\u793a\u770b\u5e7f\u7684\u4f1a\u5458")
                addDynamicView(this, rootLayout)
            }
        }
    }

    /**
     * The order matters: the count is incremented before addNoAd reads it.
     */
    override fun onCreate() {
        viewModel.actionLogin = {
            loginLauncher.launch(logInDto) {
                if (BasicUtil.isLogin()) {
                    // Buys with the member id currently selected in the price list, and only if
                    // the user is logged in after the launcher returns.
                    viewModel.clickBuy(ryPriceVM.appMemberId)
                }
            }
        }
        this.onPageCreate()
        spPutInt(
            "com.tordatix.common.starKEY_VIP_ACT_SHOW_SIZE",
            spGetInt("com.tordatix.common.starKEY_VIP_ACT_SHOW_SIZE", 0) + 1
        )
        addNoAd()
    }

    override fun clickNoAdView() {
        super.clickNoAdView()
        startAct(SignAct::class.java)
    }

    override fun getNoAdImageRes(): NoAdConfig {
        return NoAdConfig(
            res = com.rainy.base.R.mipmap.ic_sign_hongbao
        )
    }
}
