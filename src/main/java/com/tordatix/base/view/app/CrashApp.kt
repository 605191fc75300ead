package com.tordatix.base.view.app

import com.tordatix.basic.AppConfig
import java.io.File

/**
 * Example: a crash.path of "/a" gives "/a/crashInfo", joined with the platform separator.
 */
object CrashApp {

    /**
     * The folder BasicApp hands to CrashHandler for its .log files.
     */
    fun getCrashPath(): String = "${AppConfig.crash.path}${File.separator}crashInfo"
}
