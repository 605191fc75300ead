package com.tordatix.topon.plugin

import android.app.Application
import com.anythink.core.api.ATRewardActivity
import com.tordatix.basic.AppPlugin
import com.tordatix.topon.TopOnManager

/**
 * Starts the ad SDK once privacy consent is given, and hands back the SDK's ad activities (the
 * reward ad's screen) so that they are left unadapted.
 */
class TopOnPlugin(
    private val appId: String,
    private val onAdActivities: (List<Class<*>>) -> Unit,
) : AppPlugin {

    /**
     * Runs before consent, so the activity list is known even if the SDK never starts.
     */
    override fun onBeforeAgree(app: Application) {
        onAdActivities(listOf(ATRewardActivity::class.java))
    }

    /**
     * The SDK is started only here, after consent.
     */
    override fun onAgreePrivacy(app: Application) {
        TopOnManager.init(app, appId)
    }
}
