/*
 * Holds one process-wide HookBean config; setConfig replaces it from JSON after stamping the debug
 * flag onto the parsed bean.
 */
package com.tordatix.utils.hook

import com.tordatix.utils.hook.bean.HookBean
import o00Ooo00.JsonUtils

object HookManager {

    const val TAG = "HookManager"

    var hook: HookBean = HookBean()

    fun setConfig(json: String, isDebug: Boolean) {
        // Any parse failure is swallowed, so hook keeps its previous value.
        runCatching {
            val parsedHook = JsonUtils.fromJson(json, HookBean::class.java)
            parsedHook.isDebug = isDebug
            hook = parsedHook
        }
    }
}
