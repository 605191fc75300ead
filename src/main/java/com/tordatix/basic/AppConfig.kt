/*
 * Holds app-wide settings as mutable companion-object fields, so every caller reads and writes one
 * shared copy, with no synchronization. The main-body value picks which company name and contact
 * email the two getters return. Ad, analytics, crash and debug settings sit in nested config
 * objects. Every field starts with a default, and any read before assignment sees it, such as an
 * empty OAID or a null splash class.
 */
package com.tordatix.basic

class AppConfig {

    companion object {
        /**
         * 主体
         */
        var mainBody: MainBody = MainBody.JNG

        /**
         * 渠道
         */
        var channel: String = "test"

        /**
         * 交流群
         */
        var qqGroup: String = ""

        /**
         * 隐私协议
         */
        var privacy: String = ""

        /**
         * 用户协议
         */
        var agreement: String = ""

        /**
         * 获取主体公司名称
         */
        fun getCompanyName(): String {
            // Checks YYXG, then KLY, then LSXG; any other main body, including the default JNG,
            // gets the last name.
            return if (mainBody == MainBody.YYXG) {
                "Example Studio A"
            } else if (mainBody == MainBody.KLY) {
                "Example Studio B"
            } else if (mainBody == MainBody.LSXG) {
                "Example Studio C"
            } else {
                "Example Studio D"
            }
        }

        /**
         * 获取主体邮箱
         */
        fun getEmail(): String {
            // Only KLY gets its own address; YYXG and every other main body, such as JNG or LSXG,
            // share one address.
            return if (mainBody == MainBody.YYXG) {
                "dev@studio-a.example"
            } else if (mainBody == MainBody.KLY) {
                "dev@studio-b.example"
            } else {
                "dev@studio-a.example"
            }
        }

        /**
         * 默认SP名
         */
        var defaultSpName = "default"

        /**
         * OAID
         */
        var oaid = ""

        /**
         * umeng
         */
        var umeng: UmengConfig = UmengConfig()

        /**
         * 友盟验证 ID
         */
        var umVerifyID = ""

        /**
         * topon id
         */
        var topOn: TopOnConfig = TopOnConfig()

        /**
         * topon-google id
         */
        var topOnGoogle: TopOnConfig = TopOnConfig()

        /**
         * GroMore id
         */
        var gromore: GroMoreConfig = GroMoreConfig()

        /**
         * 穿山甲 配置
         */
        var csj: CsjConfig = CsjConfig()

        /**
         * 是否关闭广告 true: 全局都不显示广告
         */
        var isAdClose = false

        /**
         * 返回退出应用的时长(毫秒)
         */
        var backTime = 0

        /**
         * 插屏广告限制
         */
        var adInsertLimit = 0

        /**
         * 启动页为插屏广告
         */
        var isAdSplash2 = false

        /**
         * 启动页
         */
        var splashCls: Class<*>? = null

        /**
         * 调试相关配置
         */
        var dev = DevConfig()

        /**
         * 当前应用程序的异常崩溃处理
         */
        var crash = CrashInfo()
    }
}
