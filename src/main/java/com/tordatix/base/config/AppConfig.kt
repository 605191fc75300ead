package com.tordatix.base.config

import com.tordatix.basic.TopOnConfig
import com.tordatix.basic.AppConfig as Store

/**
 * The base framework's view of com.tordatix.basic.AppConfig: each value is read from and written
 * to that one store.
 */
object AppConfig {

    var splashCls: Class<*>?
        get() = Store.splashCls
        set(value) {
            Store.splashCls = value
        }

    val channel: String
        get() = Store.channel

    val email: String
        get() = Store.getEmail()

    val topOn: TopOnConfig
        get() = Store.topOn

    var isAdSplash2: Boolean
        get() = Store.isAdSplash2
        set(value) {
            Store.isAdSplash2 = value
        }

    /**
     * false leaves the splash screen without an ad.
     */
    var isAdSplashEnable = true

    /**
     * isAdSplashEnable above is held only in this object and starts as true in each process; the
     * ad-closed flag lives in the shared store.
     */
    fun isAdClose(): Boolean = Store.isAdClose

    fun setAdClose(adClose: Boolean) {
        Store.isAdClose = adClose
    }
}
