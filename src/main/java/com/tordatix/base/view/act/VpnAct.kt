package com.tordatix.base.view.act

import com.rainy.base.R
import com.rainy.base.databinding.ActVpnBinding
import com.tordatix.base.view.act.base.BaseMVVMActivity
import com.tordatix.viewmodel.DefaultVM

/**
 * Shown while a VPN is on: the app is not used through one.
 */
class VpnAct : BaseMVVMActivity<ActVpnBinding, DefaultVM>() {

    override fun getContentViewId(): Int {
        return R.layout.act_vpn
    }

    override fun createViewModel(): DefaultVM {
        return DefaultVM()
    }

    /**
     * The layout has no variables, and the screen does nothing beyond being shown.
     */
    override fun doDataBind() {
    }

    override fun onCreate() {
    }
}
