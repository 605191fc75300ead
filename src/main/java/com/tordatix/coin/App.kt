/*
 * Fills the shared AppConfig with this app's publisher, channel, policy pages, ad placements,
 * crash switch and back time before the base application starts, and names SplashAct as its splash
 * screen.
 */
package com.tordatix.coin

import com.tordatix.base.BaseApp
import com.tordatix.basic.AppConfig
import com.tordatix.basic.MainBody
import com.tordatix.coin.ui.act.SplashAct

class App : BaseApp() {

    override val splash: Class<*> = SplashAct::class.java

    override fun onCreate() {
        // The plugins read these while the framework starts, so they are set first.
        AppConfig.mainBody = MainBody.JNG
        AppConfig.channel = "official"
        AppConfig.privacy = "https://www.host.example/privacy.html"
        AppConfig.agreement = "https://www.host.example/agreement.html"
        // TopOnManager reads insert, banner, native and reward from here; its splash loads take
        // their placement from AdSplashBean instead.
        AppConfig.topOn.apply {
            id = "coin_topon"
            splash = "coin_splash"
            insert = "coin_insert"
            banner = "coin_banner"
            native = "coin_native"
            reward = "coin_reward"
        }
        AppConfig.backTime = 30000
        AppConfig.crash.isEnable = true
        super.onCreate()
    }
}
