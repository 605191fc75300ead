/*
 * Exposes app facts through Utils.app: name, icon, version name and code, and a device id. Each
 * property is a getter, so every read queries the package manager or settings again. Utils.app
 * must be set before the first read.
 */
package com.tordatix.utils

import android.graphics.drawable.Drawable
import android.os.Build
import android.provider.Settings
import com.tordatix.utils.sp.spGetString
import com.tordatix.utils.sp.spPutString
import java.util.UUID

private val packageInfo
    get() = Utils.app.packageManager.getPackageInfo(Utils.app.packageName, 0)

val appName: String
    get() = Utils.app.applicationInfo.loadLabel(Utils.app.packageManager).toString()

val appLogo: Drawable
    get() = Utils.app.applicationInfo.loadIcon(Utils.app.packageManager)

val appVersionName: String
    get() = packageInfo.versionName ?: ""

val appVersionCode: Long
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode
    else @Suppress("DEPRECATION") packageInfo.versionCode.toLong()

/**
 * ANDROID_ID, or a random id kept in the default store where the platform gives none.
 */
val deviceId: String
    get() {
        val androidId = Settings.Secure.getString(Utils.app.contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrEmpty()) return androidId
        // An empty stored value means no id yet, so a dash-free UUID is generated once and saved.
        // Later reads return the saved id.
        return spGetString("device_id").ifEmpty {
            UUID.randomUUID().toString().replace("-", "").also { spPutString("device_id", it) }
        }
    }
