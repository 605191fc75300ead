/*
 * Wraps one mutable id string, empty until assigned, held as AppConfig.csj.
 */
package com.tordatix.basic

data class CsjConfig(
    var id: String = ""
)
