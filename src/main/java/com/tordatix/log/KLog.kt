package com.tordatix.log

import android.util.Log
import com.tordatix.basic.AppConfig

/**
 * App log. Logs from the first call: init only switches info logs off for release builds.
 */
object KLog {

    private var isDebug = true

    fun init(isDebug: Boolean) {
        this.isDebug = isDebug
    }

    fun i(msg: String) {
        if (isDebug) {
            Log.i(AppConfig.dev.logPlex, msg)
        }
    }

    fun e(msg: String) {
        // Error logs are written in every build, whatever init was given.
        Log.e(AppConfig.dev.logPlex, msg)
    }
}
