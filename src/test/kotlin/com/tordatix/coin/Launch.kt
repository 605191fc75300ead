package com.tordatix.coin

import android.app.Activity
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Not a test: starts the app the way Android does, under Robolectric, against the stand-in server.
 * Its name matches none of surefire's default includes, so `mvn test` never runs it:
 *   mvn -q test -Dtest=Launch [-Dlaunch.seconds=12] [-Dlaunch.tap=同意并继续,开始使用]
 * Each screen reached prints its visible texts and is written to target/screens/<n>-<Screen>.png.
 * launch.tap lists texts to tap, in order, wherever they show (in a screen or a dialog), e.g. the
 * privacy dialog's agree button and the guide's start button.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class Launch {
    @Test
    fun start() {
        useStandInServer()
        val app = RuntimeEnvironment.getApplication()
        // The defaults are 12 s per screen and no taps.
        val seconds = System.getProperty("launch.seconds", "12").toLong()
        val taps = System.getProperty("launch.tap", "").split(",").filter { it.isNotBlank() }.toMutableList()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var front: ActivityController<out Activity>? = null
        var n = 0
        println("application: ${app.javaClass.name}")
        // Capped at 10 screens, so an app that keeps starting screens cannot loop for ever.
        while (intent != null && n < 10) {
            // Robolectric records startActivity() but never performs it: follow each started intent
            val name = intent.component!!.className
            println("starting $name")
            // The old screen pauses before the new one is created and stops after it, the order in
            // which Android switches screens.
            front?.pause()
            val next = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup()
            // A finishing screen is also destroyed. One left on the back stack is only stopped.
            front?.let { if (it.get().isFinishing) it.stop().destroy() else it.stop() }
            front = next
            settle(seconds * 1000)
            show(front.get(), ++n)
            while (taps.isNotEmpty()) {
                // The first tap text not found in the screen or a shown dialog ends tapping here.
                // The remaining texts are tried on the next screen.
                val view = windows(front.get()).firstNotNullOfOrNull { it.decorView.findText(taps.first()) } ?: break
                println("tap: ${taps.removeAt(0)}")
                view.performClick()
                settle(seconds * 1000)
                show(front.get(), ++n)
            }
            // Null when nothing new was started, which ends the loop.
            intent = shadowOf(app).nextStartedActivity
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun show(activity: Activity, n: Int) {
        println("screen: ${activity.javaClass.name}")
        windows(activity).forEach { w -> texts(w.decorView).forEach { println("  text: $it") } }
        println("  png: ${screenshot(activity).savePng("$n-${activity.javaClass.simpleName}").absolutePath}")
    }

    /**
     * The activity window comes first, then the dialogs. The filter drops dialogs already
     * dismissed.
     */
    private fun windows(activity: Activity) =
        listOf(activity.window) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!! }
}
