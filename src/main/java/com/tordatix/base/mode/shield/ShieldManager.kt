package com.tordatix.base.mode.shield

import android.os.Build
import com.tordatix.base.utils.BasicUtil

/**
 * Ads are shielded on the device brands the common config lists in "ad_shield_oem".
 */
object ShieldManager {

    /**
     * Brands are compared trimmed and ignoring case; an empty or missing list allows ads.
     */
    fun isCanAd(): Boolean = BasicUtil.getConfigWithKey("ad_shield_oem").split(",")
        .none { it.isNotBlank() && it.trim().equals(Build.BRAND, ignoreCase = true) }
}
