/*
 * Reports whether the screen appears to be recorded, judged from a drop in the display refresh
 * rate soon after a touch. The constructor stores the highest supported rate and the current rate,
 * and touch must be fed input. startMonitoring repeats the check on the main looper until
 * stopMonitoring.
 */
package com.tordatix.base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Handler
import android.os.Looper
import android.view.Display
import android.view.MotionEvent

import com.tordatix.log.KLog

import kotlin.math.abs

@SuppressLint("ClickableViewAccessibility")
class ScreenRecordingDetector(private val context: Context) {
    private val handler = Handler(Looper.getMainLooper())
    private var maxSupportedRefreshRate: Float = 60f
    private var initialRefreshRate: Float = 60f
    /**
     * Set at construction, so checks within 3000 ms of creation count as recent interaction.
     */
    private var lastUserInteraction: Long = System.currentTimeMillis()
    private val refreshRateTolerance = 0.1f // 刷新率比较的容差值

    init {
        val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        val display = displayManager.getDisplay(Display.DEFAULT_DISPLAY)
        // maxOrNull gives null for an empty array, so no display or no reported rates falls back
        // to 60, which keeps isRecording false.
        maxSupportedRefreshRate = display?.supportedRefreshRates?.maxOrNull() ?: 60f
        initialRefreshRate = display?.refreshRate ?: 60f
        KLog.i("最大支持刷新率: $maxSupportedRefreshRate Hz, 初始刷新率: $initialRefreshRate Hz")
    }

    fun touch(ev: MotionEvent) {
        lastUserInteraction = System.currentTimeMillis()
    }

    fun startMonitoring(intervalMillis: Long = 1000, onRecordingDetected: (Boolean) -> Unit) {
        val displayManager =
            context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        val display = displayManager.getDisplay(Display.DEFAULT_DISPLAY)

        if (display == null) {
            KLog.i("无法获取 Display")
            return
        }

        val task = object : Runnable {
            override fun run() {
                val currentRefreshRate = display.refreshRate
                val currentTime = System.currentTimeMillis()

                //  1. 设备支持 120Hz
                //  2. 初始刷新率为 120Hz
                //  3. 当前刷新率突然变为 60Hz
                //  4. 变化时间紧跟用户交互
                val isRecording =
                    maxSupportedRefreshRate >= 120f &&
                            abs(initialRefreshRate - 120f) < refreshRateTolerance &&
                            abs(currentRefreshRate - 60f) < refreshRateTolerance &&
                            (currentTime - lastUserInteraction) < 3000

                // Runs on every tick, false included; for example max 120, initial 120.0, current
                // 60.05 and a touch 1200 ms earlier give true, while a touch 3000 ms earlier gives
                // false.
                onRecordingDetected(isRecording)

                // Reposts itself, so calling startMonitoring twice runs two chains.
                handler.postDelayed(this, intervalMillis)
            }
        }

        handler.post(task)
    }
    fun stopMonitoring() {
        // A null token clears every pending callback on this handler.
        handler.removeCallbacksAndMessages(null)
        KLog.i("停止录屏检测")
    }
}
