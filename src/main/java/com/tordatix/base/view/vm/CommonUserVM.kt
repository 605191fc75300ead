package com.tordatix.base.view.vm

import androidx.lifecycle.MutableLiveData
import com.tordatix.utils.sp.spGetString
import com.tordatix.utils.sp.spPutString
import org.json.JSONObject

/**
 * The current user as the backend last described it; kept in the default store, so it is restored
 * when the process starts.
 */
object CommonUserVM {

    private const val KEY_USER = "common_user"

    /**
     * Read once, when the object is first used; an empty store is treated as "{}".
     */
    private val saved = JSONObject(spGetString(KEY_USER).ifEmpty { "{}" })

    /**
     * Empty token and userId become null, so isNullOrEmpty checks and ?: fallbacks treat them as
     * absent.
     */
    val userToken = MutableLiveData(saved.optString("token").ifEmpty { null })
    val userId = MutableLiveData(saved.optString("userId").ifEmpty { null })
    val userNickName = MutableLiveData(saved.optString("nickName"))
    val openId = MutableLiveData(saved.optString("openId"))
    val isLogin = MutableLiveData(saved.optBoolean("isLogin"))
    val vipType = MutableLiveData(saved.optInt("vipType"))
    val vipExpire = MutableLiveData(if (saved.isNull("vipExpire")) null else saved.optString("vipExpire"))

    /**
     * Takes over every field the user object holds, and keeps the result.
     */
    fun update(user: JSONObject) {
        // This is a merge: keys missing from user keep their old values, and nothing is removed.
        user.keys().forEach { saved.put(it, user.get(it)) }
        // Setting .value must happen on the main thread, as LiveData requires.
        userToken.value = saved.optString("token").ifEmpty { null }
        userId.value = saved.optString("userId").ifEmpty { null }
        userNickName.value = saved.optString("nickName")
        openId.value = saved.optString("openId")
        isLogin.value = saved.optBoolean("isLogin")
        vipType.value = saved.optInt("vipType")
        vipExpire.value = if (saved.isNull("vipExpire")) null else saved.optString("vipExpire")
        spPutString(KEY_USER, saved.toString())
    }
}
