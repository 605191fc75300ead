/*
 * Checks whether the active network runs through a VPN.
 */
package com.tordatix.http.interceptor

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object ProxyCheckInterceptor {

    /**
     * True when the active network runs through a VPN.
     */
    fun isVpnConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the capabilities are null, and the check yields false.
        return cm.getNetworkCapabilities(cm.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
    }
}
