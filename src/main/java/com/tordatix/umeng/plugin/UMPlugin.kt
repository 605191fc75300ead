package com.tordatix.umeng.plugin

import analyticsdk.AnalyticsSdk
import android.app.Application
import android.content.Context
import com.tordatix.basic.AppConfig
import com.tordatix.basic.AppPlugin

/**
 * Analytics plugin: consent starts the analytics SDK with the app's channel; the OAID is the one
 * the SDK answers for the device, kept in AppConfig.oaid.
 */
class UMPlugin(private val callback: () -> Unit) : AppPlugin {

    override fun onAgreePrivacy(app: Application) {
        // Started only after consent; callback runs right after the start call.
        AnalyticsSdk.start(app, AppConfig.channel)
        callback()
    }

    companion object {
        fun getOaId(context: Context, callback: (String) -> Unit) {
            AnalyticsSdk.requestOaid(context) {
                // Stored before the callback, so callers and AppConfig.oaid hold the same value.
                AppConfig.oaid = it
                callback(AppConfig.oaid)
            }
        }
    }
}
