package com.tordatix.databinding.view

import android.graphics.Outline
import android.os.SystemClock
import android.view.View
import android.view.ViewOutlineProvider
import com.tordatix.utils.dp2px

/**
 * View binding adapters, callable from the bindings (Java statics) and as View extensions.
 */
object ViewBindingAdapter {

    private const val THROTTLE_TIME = 500L

    /**
     * Clips the view to a rounded rectangle; radius is in dp.
     */
    @JvmStatic
    fun radius(view: View, radius: Float) {
        // dp is converted once, when the provider is set. The outline reads the current width and
        // height each time, so a resized view keeps its corners.
        val px = dp2px(radius)
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                outline.setRoundRect(0, 0, v.width, v.height, px)
            }
        }
        // Without clipToOutline, the outline only shapes the shadow and the content is not
        // clipped.
        view.clipToOutline = true
    }

    /**
     * A click handled at most once per interval (ms, 500 when null).
     */
    @JvmStatic
    fun throttleClick(view: View, listener: View.OnClickListener?, interval: Long?) {
        // last belongs to this listener, so calling throttleClick again replaces the listener and
        // resets the window.
        var last = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            // Example: with a null interval, clicks at t, t+300 and t+600 ms run the listener at t
            // and at t+600 only.
            if (now - last >= (interval ?: THROTTLE_TIME)) {
                last = now
                listener?.onClick(it)
            }
        }
    }

    /**
     * A throttled click that also presses the view in and out.
     */
    @JvmStatic
    fun setOnClickAnim(view: View, action: (View) -> Unit) {
        throttleClick(view, {
            it.animate().scaleX(0.9f).scaleY(0.9f).setDuration(80)
                .withEndAction { it.animate().scaleX(1f).scaleY(1f).setDuration(80).start() }.start()
            // action runs as the press starts, not after the 80 ms in and 80 ms out animation.
            action(it)
        }, null)
    }

    @JvmStatic
    fun gone(view: View, isGone: Boolean) {
        view.visibility = if (isGone) View.GONE else View.VISIBLE
    }
}

fun View.gone(isGone: Boolean) = ViewBindingAdapter.gone(this, isGone)

fun View.setOnClickAnim(action: (View) -> Unit) = ViewBindingAdapter.setOnClickAnim(this, action)
