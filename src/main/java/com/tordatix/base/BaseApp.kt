/*
 * Application layer that adds the UM and TopOn plugins and logs ad events. addPlugin appends
 * UMPlugin and TopOnPlugin after the plugins the superclass adds. onCreate installs a TopOnManager
 * global callback in which every method only writes one KLog.i line with the ad info.
 */
package com.tordatix.base

import com.tordatix.base.app.BasicApp
import com.tordatix.basic.AppConfig
import com.tordatix.basic.AppPlugin
import com.tordatix.log.KLog
import com.tordatix.topon.TopOnGlobalCallBack
import com.tordatix.topon.TopOnManager
import com.tordatix.topon.plugin.TopOnPlugin
import com.tordatix.umeng.plugin.UMPlugin
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import me.jessyan.autosize.AutoSizeConfig

abstract class BaseApp : BasicApp() {

    override fun addPlugin(plugins: MutableList<AppPlugin>) {
        super.addPlugin(plugins)
        plugins.add(UMPlugin { })
        // TopOnPlugin is built with the TopOn id from AppConfig. Its callback hands over activity
        // classes, and each one is excluded from AutoSize scaling so those screens keep their own
        // sizing.
        plugins.add(TopOnPlugin(AppConfig.topOn.id) {
            it.forEach {
                AutoSizeConfig.getInstance().externalAdaptManager.addCancelAdaptOfActivity(it)
            }
        })
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned after super.onCreate, so it replaces any callback set earlier. adReward carries
        // no ad type, and adVideoEnd logs without its eventTrack flag.
        TopOnManager.topOnGlobalCallBack = object : TopOnGlobalCallBack {
            override fun adClick(adType: TopOnGlobalCallBack.AdType, atAdInfo: ATAdInfo?) {
                KLog.i("adClick adType:$adType adClick:$atAdInfo")
            }

            override fun adClose(adType: TopOnGlobalCallBack.AdType, atAdInfo: ATAdInfo?) {
                KLog.i("adClose adType:$adType adClose:$atAdInfo")
            }

            override fun adError(adType: TopOnGlobalCallBack.AdType, adError: AdError?) {
                KLog.i("adError adType:$adType adError:$adError")
            }

            override fun adLoad(adType: TopOnGlobalCallBack.AdType, atAdInfo: ATAdInfo?) {
                KLog.i("adLoad adType:$adType adInfo:$atAdInfo")
            }

            override fun adReward(atAdInfo: ATAdInfo?) {
                KLog.i("adReward:$atAdInfo")
            }

            override fun adShow(adType: TopOnGlobalCallBack.AdType, atAdInfo: ATAdInfo?) {
                KLog.i("adShow adType:$adType adShow:$atAdInfo")
            }

            override fun adVideoEnd(adType: TopOnGlobalCallBack.AdType, atAdInfo: ATAdInfo?, eventTrack: Boolean) {
                KLog.i("adVideoEnd adType:$adType adVideoEnd:$atAdInfo")
            }

            override fun adVideoStart(adType: TopOnGlobalCallBack.AdType, atAdInfo: ATAdInfo?) {
                KLog.i("adVideoStart adType:$adType adVideoStart:$atAdInfo")
            }
        }
    }
}
