/*
 * Refreshes the current user from the backend. Failures from the network, from a body that is not
 * JSON or from a code other than 1 are logged and leave CommonUserVM as it was.
 */
package com.tordatix.base.utils

import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.core.request.executeString
import com.tordatix.http.HttpManager
import com.tordatix.http.HttpUtils
import com.tordatix.http.request.addHeader
import com.tordatix.log.KLog
import org.json.JSONObject

object UserInfoUtil {

    /**
     * Refreshes CommonUserVM from the backend for the current token; onDone runs either way.
     */
    suspend fun getUserInfo(onDone: () -> Unit) {
        runCatching {
            // Sends an empty token header when no token is stored yet.
            val json = JSONObject(
                HttpUtils.get("${HttpManager.baseUrl}api/user/info")
                    .addHeader("token", CommonUserVM.userToken.value ?: "")
                    .executeString()
            )
            if (json.optInt("code") != 1) throw IllegalStateException(json.optString("msg"))
            CommonUserVM.update(json.getJSONObject("data"))
        }.onFailure { KLog.e("获取用户信息失败:$it") }
        onDone()
    }
}
