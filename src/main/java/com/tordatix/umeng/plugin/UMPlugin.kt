package com.tordatix.umeng.plugin

import android.app.Application
import android.content.Context
import com.tordatix.basic.AppConfig
import com.tordatix.basic.AppPlugin
import com.tordatix.log.KLog
import com.tordatix.utils.deviceId

/**
 * Analytics plugin. The analytics SDK is not part of this build: consent only starts the session
 * log, and the OAID is answered with the device id.
 */
class UMPlugin(private val callback: () -> Unit) : AppPlugin {

    override fun onAgreePrivacy(app: Application) {
        KLog.i("analytics start, channel ${AppConfig.channel}")
        callback()
    }

    companion object {
        fun getOaId(context: Context, callback: (String) -> Unit) {
            AppConfig.oaid = deviceId
            callback(AppConfig.oaid)
        }
    }
}
