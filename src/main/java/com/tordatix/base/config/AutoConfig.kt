package com.tordatix.base.config

/**
 * Screen adaptation: the design size in dp, and whether width (or height) is the base.
 */
data class AutoConfig(
    val enableAdapt: Boolean = true,
    val width: Int = 375,
    val height: Int = 667,
    val isBaseWidth: Boolean = true
)
