package com.tordatix.utils

import com.tordatix.http.HttpManager
import okhttp3.Request

class NetworkUtils {
    companion object {
        private const val IP_ECHO = "https://api.ipify.org/"

        /**
         * Asks the public-IP echo and answers on the calling thread, so a crash report that waits
         * for it holds the address; a failed request answers "无法获取".
         */
        fun getPublicIPAddress(callback: (String) -> Unit) {
            // Blocking call. Any exception, a missing body or an empty reply ends in the fallback
            // text.
            val ip = runCatching {
                HttpManager.okHttpClient.newCall(Request.Builder().url(IP_ECHO).build()).execute()
                    .use { it.body?.string()?.trim() }
            }.getOrNull()
            callback(if (ip.isNullOrEmpty()) "无法获取" else ip)
        }
    }
}
