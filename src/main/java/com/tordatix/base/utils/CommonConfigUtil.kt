package com.tordatix.base.utils

import com.tordatix.core.request.executeString
import com.tordatix.http.HttpManager
import com.tordatix.http.HttpUtils
import com.tordatix.log.KLog
import org.json.JSONObject

/**
 * Fetches the common config and keeps it in BaseSp; onDone runs whether or not that worked, so
 * the caller always moves on.
 */
class CommonConfigUtil {

    suspend fun getConfig(onDone: () -> Unit) {
        runCatching {
            val json = JSONObject(HttpUtils.get("${HttpManager.baseUrl}api/config/common").executeString())
            // code 1 means success; any other code fails with the backend's msg and keeps the
            // config saved before.
            if (json.optInt("code") != 1) throw IllegalStateException(json.optString("msg"))
            BaseSp.saveAppConfig("common_config", json.getJSONObject("data").toString())
        }.onFailure { KLog.e("获取配置失败:$it") }
        // Outside runCatching, so it runs after success and failure alike.
        onDone()
    }
}
