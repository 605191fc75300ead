package com.tordatix.base.config

import com.tordatix.base.utils.BasicUtil

/**
 * Member types as the backend numbers them.
 */
enum class VipConfig(val type: Int, val typeName: String) {
    /**
     * type must match the backend's number; an unknown type reads as NONE's name.
     */
    NONE(0, "非会员"),
    VIP(1, "会员"),
    FOREVER(2, "永久会员"),
    EXPIRE(3, "会员已过期");

    companion object {
        /**
         * Name of the current user's member type.
         */
        val vipTypeName: String
            get() = entries.firstOrNull { it.type == BasicUtil.vipType }?.typeName ?: NONE.typeName
    }
}
