/*
 * Four mutable text fields for one detail entry, Java-serializable as a whole.
 */
package com.tordatix.coin.data.dto

import java.io.Serializable

data class DetailDto(
    var color: String,
    var title: String,
    var info: String,
    var desc: String,
) : Serializable
