/*
 * Holds four empty-defaulting strings and a nullable PushConfig, null by default.
 */
package com.tordatix.basic

data class UmengConfig(
    var id: String = "",
    var messageSecret: String = "",
    var appMasterSecret: String = "",
    var miActivity: String = "",
    var push: PushConfig? = null,
)
