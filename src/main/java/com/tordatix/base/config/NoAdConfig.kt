package com.tordatix.base.config

import com.rainy.base.R
import com.tordatix.utils.dp2px

/**
 * The floating no-ad image: its drawable, size and margins in px.
 */
data class NoAdConfig(
    val res: Int = R.drawable.ic_no_ad,
    val width: Int = 64.dp2px(),
    val height: Int = 64.dp2px(),
    val marginEnd: Int = 0,
    val bottomMargin: Int = 120.dp2px()
)
