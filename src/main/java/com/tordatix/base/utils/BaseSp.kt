package com.tordatix.base.utils

import com.tordatix.utils.sp.spGetString
import com.tordatix.utils.sp.spPutString
import org.json.JSONObject

/**
 * Remote configuration, kept per group as the JSON object the backend sent.
 */
object BaseSp {

    fun saveAppConfig(group: String, json: String) {
        spPutString("app_config_$group", json)
    }

    fun getAppConfig(group: String): String = spGetString("app_config_$group")

    /**
     * The value of key in group, or null when the group or the key is missing.
     */
    fun getAppConfigWithKey(key: String, group: String): String? {
        // An empty stored value gives null without being parsed.
        val config = getAppConfig(group).ifEmpty { return null }
        // A missing key gives the null fallback. Malformed stored JSON throws JSONException.
        return JSONObject(config).optString(key, null)
    }
}
