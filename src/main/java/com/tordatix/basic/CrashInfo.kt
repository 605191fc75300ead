package com.tordatix.basic

/**
 * 当前应用程序的异常崩溃处理
 */
data class CrashInfo(
    /**
     * 是否开启异常处理
     */
    var isEnable: Boolean = false,

    /**
     * 是否上传错误信息
     */
    var isUpload: Boolean = true,

    /**
     * 程序发生异常后多久后结束整个程序(毫秒)
     */
    var time: Int = 3000,

    /**
     * 异常信息提示的语句
     */
    var msg: String = "很抱歉,程序出现异常,即将退出",

    /**
     * 崩溃信息存放路径
     */
    var path: String = ""
)
