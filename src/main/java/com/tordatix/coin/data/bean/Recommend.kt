package com.tordatix.coin.data.bean

/**
 * One classified item: its name and its category.
 */
data class Recommend(
    val goodsName: String? = null,
    val goodsType: String? = null
)
