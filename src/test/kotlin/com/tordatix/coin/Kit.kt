package com.tordatix.coin

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tordatix.http.HttpManager
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.time.Duration

/**
 * Starts the stand-in server and points the HTTP layer at it.
 */
fun useStandInServer() {
    // A JVM-wide property: it stays set for later tests until something replaces it, as SplashTest
    // does.
    System.setProperty(HttpManager.REDIRECT, StandInServer.start())
}

/**
 * Runs the main looper for the given simulated time, in small steps with real pauses between
 * them, so that answers arriving from network threads are handled too.
 */
fun settle(millis: Long = 1000) {
    val looper = shadowOf(Looper.getMainLooper())
    var left = millis
    do {
        // The real pause lets network threads post their answers before the looper runs them.
        Thread.sleep(15)
        // Runs in steps of at most 100 ms. For example, millis = 250 runs 100, then 100, then 50.
        looper.idleFor(Duration.ofMillis(minOf(left, 100)))
        left -= 100
    } while (left > 0)
    // Then runs whatever is due now, without moving the clock.
    looper.idle()
}

/**
 * Runs the main looper until the condition holds (waiting at most 10 s of real time).
 */
fun settleUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < end) settle(100)
    // Checked once more after the loop, so a timeout fails with a message instead of returning
    // quietly.
    check(condition()) { "condition not reached" }
}

/**
 * Texts of visible TextViews, depth first. A hidden view drops its whole subtree.
 */
fun texts(v: View): List<String> = when {
    !v.isShown -> emptyList()
    v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    v is TextView && v.text.isNotBlank() -> listOf(v.text.toString())
    else -> emptyList()
}

/**
 * The first TextView whose text is exactly equal, depth first. Unlike texts(), visibility is not
 * checked.
 */
fun View.findText(text: String): TextView? = when {
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
    else -> null
}
