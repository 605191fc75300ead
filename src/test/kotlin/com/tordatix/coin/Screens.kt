package com.tordatix.coin

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** One window's content (needs @GraphicsMode(NATIVE); under LEGACY the bitmap stays empty). */
fun View.toBitmap(): Bitmap =
    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }

/**
 * The whole screen: the activity's window, then each showing dialog (with its dim) at its window position.
 * Same idea as UiAutomation.takeScreenshot(), which in Robolectric 4.18.1 calls List.getFirst()
 * (Java 21) whenever exactly one window is showing -> NoSuchMethodError on Java 17.
 */
fun screenshot(activity: Activity): Bitmap {
    val dm = activity.resources.displayMetrics
    // The canvas has the display's size, e.g. 1080 x 1920 under Launch's w360dp-h640dp-xxhdpi
    // (3x).
    val shot = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(shot)
    val screen = Rect(0, 0, shot.width, shot.height)
    val windows = listOf(activity.window) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!! }
    for (w in windows) {
        val a = w.attributes
        // The dim covers everything drawn so far, that is, the windows below this one.
        if (a.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0)
            // For example, dimAmount 0.6 gives black at alpha 153.
            canvas.drawColor(Color.argb((a.dimAmount * 255).toInt(), 0, 0, 0))
        // Robolectric leaves every window at (0,0): place it by its gravity as the window manager would
        val at = Rect().also { Gravity.apply(a.gravity, w.decorView.width, w.decorView.height, screen, a.x, a.y, it) }
        // save/restore so the next window starts again from the origin.
        canvas.save(); canvas.translate(at.left.toFloat(), at.top.toFloat())
        w.decorView.draw(canvas)
        canvas.restore()
    }
    return shot
}

/**
 * The path is relative to the working directory. A file with the same name is overwritten.
 */
fun Bitmap.savePng(name: String): File =
    File("target/screens/$name.png").also { f ->
        f.parentFile!!.mkdirs()
        // PNG is lossless, so the quality argument is ignored.
        f.outputStream().use { compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

/** distinct colours in a sparse sample: 1 means a blank image */
fun Bitmap.colours(): Int =
    (0 until width step 7).flatMap { x -> (0 until height step 7).map { y -> getPixel(x, y) } }.toSet().size
