/*
 * Robolectric tests of the crash path and the developer screen. The crash test throws on the main
 * looper inside DevAct and hands that exception to the default uncaught handler, as the main
 * thread would. It then checks the written log, the restart into ErrorAct, the process kill, and
 * the mail intent that carries the report. The second test taps each developer row and compares
 * each dialog's message with the device id, the config and the mode values.
 */
package com.tordatix.coin

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.widget.TextView
import com.tordatix.base.view.act.DevAct
import com.tordatix.base.view.act.ErrorAct
import com.tordatix.base.view.app.CrashApp
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.utils.deviceId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowProcess
import java.io.File

/** Crash report, crash screen and developer screen (PLAN.md jobs 12-13). */
@RunWith(RobolectricTestRunner::class)
class CrashTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun uncaughtExceptionWritesLogAndErrorActMailsIt() {
        // Points HTTP at the test server, so the report's public-IP lookup answers 127.0.0.1.
        useStandInServer()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // These are recognisable values, so the assertion below can prove that neither one reaches
        // the log.
        CommonUserVM.userToken.value = "token-of-the-user"
        CommonUserVM.openId.value = "open-id-of-the-user"
        val screen = Robolectric.buildActivity(DevAct::class.java).setup().get()
        // The exception from the posted task comes out of settle, so runCatching captures it for
        // the replay below. If nothing was thrown, the !! fails the test.
        val crash = runCatching {
            screen.window.decorView.post { throw IllegalStateException("boom in DevAct") }
            settle(100)
        }.exceptionOrNull()!!
        // What the main thread does with an exception nothing caught
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Looper.getMainLooper().thread, crash)

        // Picks the newest .log file by modification time, so logs left by earlier runs are not
        // read.
        val log = File(CrashApp.getCrashPath()).listFiles { f -> f.name.endsWith(".log") }!!.maxBy { it.lastModified() }
        val text = log.readText()
        // Each fragment doubles as the assertion message, so a failure names the missing part.
        // "\tat " shows that a stack trace was written.
        listOf("APP信息", "包名 = com.tordatix.coin", "用户信息", "设备号 = $deviceId", "设备信息", "设备型号 = ",
            "IP地址 = 127.0.0.1", "boom in DevAct", "\tat ").forEach { assertTrue(it, text.contains(it)) }
        // the login's credentials stay out of the report
        assertFalse(text.contains("token-of-the-user") || text.contains("open-id-of-the-user"))

        // Runs the looper until the restart intent is recorded, for at most 10 s of real time.
        settleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(ErrorAct::class.java.name, restart.component!!.className)
        // the crashed process ends once the restart is asked for
        settleUntil { ShadowProcess.wasKilled(android.os.Process.myPid()) }
        // Builds ErrorAct from the recorded intent, because Robolectric records startActivity
        // without performing it.
        val error = Robolectric.buildActivity(ErrorAct::class.java, restart).setup().get()
        settle(600)
        error.window.decorView.findText("发送错误报告")!!.performClick()
        shadowOf(app).nextStartedActivity.let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            assertEquals("🐛闪退反馈", it.getStringExtra(Intent.EXTRA_SUBJECT))
            // The mail body ends with the whole log text, after the channel and user-id lines that
            // EmailUtil puts first.
            assertTrue(it.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(text))
        }
    }

    @Test
    fun devRowsShowTheirValues() {
        startMain()
        val dev = Robolectric.buildActivity(DevAct::class.java).setup().get()
        // Taps a row by its title and reads the newest dialog's message. It then dismisses that
        // dialog so the next row's dialog becomes the latest.
        fun shown(row: String): String {
            dev.window.decorView.clickRow(row)
            val dialog = ShadowDialog.getLatestDialog()
            return dialog.findViewById<TextView>(android.R.id.message).text.toString().also { dialog.dismiss() }
        }
        // The ad-test row lists its slots; only the splash line is checked here.
        assertTrue(shown("测试广告位").contains("SPLASH (coin_splash): shown"))
        assertEquals(deviceId, shown("设备信息"))
        // The config is shown as JSON with string values, so the limit appears as "30000" in
        // quotes.
        assertTrue(shown("配置信息").contains("\"common_ad_insert_limiter\":\"30000\""))
        assertEquals("上线模式", shown("是否是审核模式"))
        assertEquals("不在白名单", shown("是否在白名单"))
        assertEquals("展示广告", shown("是否禁用广告"))
    }
}
