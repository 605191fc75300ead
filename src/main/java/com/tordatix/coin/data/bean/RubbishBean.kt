package com.tordatix.coin.data.bean

/**
 * Answer of the classification service: code 1 carries data, with aim the exact match.
 */
data class RubbishBean(
    val code: Int = 0,
    val msg: String? = null,
    val data: Data? = null
) {
    /**
     * Both fields are nullable, and recommendList can be null rather than empty.
     */
    data class Data(
        val aim: Recommend? = null,
        val recommendList: MutableList<Recommend>? = null
    )
}
