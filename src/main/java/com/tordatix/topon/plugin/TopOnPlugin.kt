package com.tordatix.topon.plugin

import android.app.Application
import com.tordatix.basic.AppPlugin
import com.tordatix.topon.TopOnManager

/**
 * Starts the ad SDK once privacy consent is given. The ad SDK shows its ads in dialogs, so it has
 * no ad activities to hand back.
 */
class TopOnPlugin(
    private val appId: String,
    private val onAdActivities: (List<Class<*>>) -> Unit,
) : AppPlugin {

    override fun onBeforeAgree(app: Application) {
        onAdActivities(emptyList())
    }

    override fun onAgreePrivacy(app: Application) {
        TopOnManager.init(app, appId)
    }
}
