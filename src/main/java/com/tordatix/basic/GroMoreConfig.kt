/*
 * Holds six mutable string settings, each defaulting to an empty string.
 */
package com.tordatix.basic

data class GroMoreConfig(
    var id: String = "",
    var splash: String = "",
    var insert: String = "",
    var banner: String = "",
    var native: String = "",
    var reward: String = ""
)
