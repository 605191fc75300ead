/*
 * Holds seven mutable string settings, two for splash, each defaulting to empty.
 */
package com.tordatix.basic

data class TopOnConfig(
    var id: String = "",
    var splash: String = "",
    var splash2: String = "",
    var insert: String = "",
    var banner: String = "",
    var native: String = "",
    var reward: String = ""
)
