/*
 * Passes each settings click straight to a BasicUtil action; the version click only shows a fixed
 * toast.
 */
package com.tordatix.coin.vm

import com.tordatix.base.BaseViewModel
import com.tordatix.base.utils.BasicUtil
import com.tordatix.utils.toast

/**
 * desc : 个人中心-我的模块ViewModel
 */
class MeVM : BaseViewModel() {

    fun clickFeed() {
        BasicUtil.startFeed()
    }

    fun clickPrivacy() {
        BasicUtil.startPrivacy()
    }

    fun clickProtocol() {
        BasicUtil.startAgreement()
    }

    /**
     * Runs no check, so the "already latest version" toast appears every time.
     */
    fun clickVersion() {
        toast("当前已是最新版本")
    }

    fun clickSendEmail() {
        BasicUtil.sendEmail()
    }
}
