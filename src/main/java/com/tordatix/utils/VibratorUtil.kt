/*
 * Gives one 50 ms vibration at the default strength. From API 26 it uses VibrationEffect, and
 * below that the millisecond call.
 */
package com.tordatix.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * A short tap feedback.
 */
object VibratorUtil {

    fun vibrate() {
        // Returns without vibrating when the service lookup gives null.
        val vibrator = Utils.app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator? ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(50)
        }
    }
}
