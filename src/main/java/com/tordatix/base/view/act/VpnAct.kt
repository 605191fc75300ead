package com.tordatix.base.view.act

import android.os.Bundle
import com.rainy.base.R
import com.tordatix.base.BaseAct

/**
 * Shown while a VPN is on: the app is not used through one.
 */
class VpnAct : BaseAct() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_vpn)
    }
}
