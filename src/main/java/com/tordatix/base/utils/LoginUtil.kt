/*
 * Activates the device with the backend and stores the returned user in CommonUserVM. The outcome
 * reaches the caller through one of two callbacks, onSuccess or onFail.
 */
package com.tordatix.base.utils

import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.basic.AppConfig
import com.tordatix.core.request.executeString
import com.tordatix.http.HttpManager
import com.tordatix.http.HttpUtils
import com.tordatix.http.request.addParam
import com.tordatix.utils.deviceId
import org.json.JSONObject

object LoginUtil {

    /**
     * Activates this device with the backend, which hands out the user id and token.
     */
    suspend fun active(onSuccess: () -> Unit, onFail: (String) -> Unit) {
        val result = runCatching {
            // A body that is not JSON makes this constructor throw, and that failure goes to
            // onFail with the parser's message.
            val json = JSONObject(
                HttpUtils.post("${HttpManager.baseUrl}api/app/active")
                    .addParam("deviceId", deviceId)
                    .addParam("oaid", AppConfig.oaid)
                    .addParam("channel", AppConfig.channel)
                    .executeString()
            )
            // A code other than 1 counts as a failure, and the server's msg becomes the text
            // passed to onFail.
            if (json.optInt("code") != 1) throw IllegalStateException(json.optString("msg"))
            json.getJSONObject("data")
        }
        result.onSuccess {
            // Updated before onSuccess, so its callback already sees the new user.
            CommonUserVM.update(it)
            onSuccess()
        }.onFailure {
            onFail(it.message ?: it.toString())
        }
    }
}
