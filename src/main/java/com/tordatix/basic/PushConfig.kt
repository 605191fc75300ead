/*
 * Holds four mutable nullable key strings, all null until assigned.
 */
package com.tordatix.basic

data class PushConfig(
    var xiaomID: String? = null,
    var xiaomKey: String? = null,
    var oppoKey: String? = null,
    var oppoSecret: String? = null
)
