/*
 * Groups debug settings: a debug flag that is on by default, a log tag, a test device token and a
 * test city.
 */
package com.tordatix.basic

data class DevConfig(
    /**
     * 是否开启Debug模式
     */
    var isDebug: Boolean = true,

    /**
     * 日志Tag标识
     */
    var logPlex: String = "Soul",

    /**
     * 当前测试设备Token
     */
    var testDeviceId: String = "",

    /**
     * 测试城市
     */
    var testCity: String = ""
)
