/*
 * On each resume, checks through ProxyCheckInterceptor whether a VPN is connected and, if it is,
 * opens VpnAct.
 */
package com.tordatix.base.view.act

import androidx.databinding.ViewDataBinding
import com.tordatix.base.BaseViewModel
import com.tordatix.http.interceptor.ProxyCheckInterceptor
import com.tordatix.log.KLog
import com.tordatix.utils.Utils
import com.tordatix.utils.startAct

/**
 * 带VPN检测的主Act
 */
abstract class BaseVpnMainAct<VB : ViewDataBinding, VM : BaseViewModel> : BaseMainAct<VB, VM>() {

    override fun onResume() {
        super.onResume()
        val vpnConnected = ProxyCheckInterceptor.isVpnConnected(Utils.getApp())
        KLog.i("is VPN connected: $vpnConnected")
        // 已开启vpn
        if (vpnConnected) {
            // Because this runs in onResume, coming back to this screen from VpnAct repeats the
            // check.
            startAct(VpnAct::class.java)
        }
    }
}
