package com.tordatix.base.plugin

import android.app.Application
import com.tordatix.base.config.HttpConfig
import com.tordatix.basic.AppPlugin
import com.tordatix.http.HttpManager

/**
 * Sets up the HTTP layer before consent: the backend and the config need no personal data.
 */
class HttpPlugin(private val baseUrl: String, private val config: HttpConfig) : AppPlugin {
    override fun onBeforeAgree(app: Application) {
        // Runs before consent, so HTTP is ready for calls made before the user agrees.
        HttpManager.init(baseUrl, config)
    }
}
