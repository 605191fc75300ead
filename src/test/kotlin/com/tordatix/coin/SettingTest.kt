/*
 * Robolectric tests of the settings tab, the feedback screen EmailAct and QueryVIPAct, checking
 * the screen, link, toast or mail each row produces. started() takes the next queued start and
 * fails when there is none. assertMail checks for a SENDTO intent addressed to
 * AppConfig.getEmail(), with the given subject and a body carrying the user id. After each test,
 * notLoggedInAgain resets CommonUserVM, because its state is kept from test to test in the same
 * JVM.
 */
package com.tordatix.coin

import android.content.Intent
import android.view.View
import com.tordatix.base.view.act.email.EmailAct
import com.tordatix.base.view.act.email.QueryVIPAct
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.basic.AppConfig
import com.tordatix.coin.ui.fg.SettingFg
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Settings tab, feedback screen, member status and the e-mails they send (PLAN.md jobs 9-11). */
@RunWith(RobolectricTestRunner::class)
class SettingTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * checkNotNull turns a missing start into a clear failure. Because nextStartedActivity
     * consumes the intent, each row's check reads only that row's start.
     */
    private fun started(): Intent = checkNotNull(shadowOf(app).nextStartedActivity) { "nothing started" }

    private fun assertMail(subject: String) = started().let {
        assertEquals(Intent.ACTION_SENDTO, it.action)
        assertEquals("mailto:${AppConfig.getEmail()}", it.dataString)
        assertEquals(subject, it.getStringExtra(Intent.EXTRA_SUBJECT))
        // Only part of the body is checked: the line with the user id.
        assertTrue(it.getStringExtra(Intent.EXTRA_TEXT)!!.contains("用户ID: ${BasicUtil.userId}"))
    }

    @Test
    fun settingsTabRowsStartTheirScreens() {
        val main = startMain().get()
        main.window.decorView.clickRow("设置")
        // single() requires exactly one attached SettingFg; requireView fails if it has no view
        // yet.
        val root = main.supportFragmentManager.fragments.filterIsInstance<SettingFg>().single().requireView()
        val userId = CommonUserVM.userId.value!!
        // The version row is expected to show the version followed by the user id in parentheses.
        assertTrue(texts(root).contains("1.0.0 ($userId)"))

        root.clickRow("意见反馈")
        assertEquals(EmailAct::class.java.name, started().component!!.className)
        root.clickRow("用户协议")
        started().let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals(AppConfig.agreement, it.dataString) }
        root.clickRow("隐私政策")
        assertEquals(AppConfig.privacy, started().dataString)
        // This row starts nothing and only toasts, so its check reads ShadowToast instead of
        // started().
        root.clickRow("应用版本")
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())
        root.clickRow("联系我们")
        assertMail("意见反馈")
    }

    @Test
    fun refundReasonAndErrorRowMailTheirSubjects() {
        val email = Robolectric.buildActivity(EmailAct::class.java).setup().get()
        // Checks that the latest dialog shows the given title, then presses its OK button, whose
        // id comes from com.rainy.base's R class.
        fun confirm(title: String) {
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(texts(dialog.window!!.decorView).contains(title))
            dialog.findViewById<View>(com.rainy.base.R.id.btn_ok).performClick()
        }
        // each refund reason: its dialog's title, then the subject its mail is sent with
        listOf(
            "误操作开通会员" to ("⚠️ 误操作退款政策声明" to "误操作开通会员"),
            "会员特权无法使用" to ("⚙\uFE0F 功能异常退款通道" to "会员特权无法使用"),
            "付款后会员未生效" to ("付款后会员未生效" to "付款后会员未生效"),
            "孩子误买会员" to ("未成年人误购会员" to "孩子误买会员"),
            "购买了多次会员" to ("重复购买退款申请" to "重复购买退款申请"),
        ).forEach { (reason, dialog) ->
            email.window.decorView.clickRow("\u21A9\uFE0F 退款申请")
            // The latest dialog here is the reason list the refund row has just opened.
            ShadowDialog.getLatestDialog().window!!.decorView.clickRow(reason)
            // Pressing OK in the confirmation dialog is what sends the mail, whose subject may
            // differ from the reason text.
            confirm(dialog.first)
            assertMail(dialog.second)
        }

        email.window.decorView.clickRow("\uD83D\uDC1B 功能异常")
        confirm("功能异常紧急通道")
        assertMail("功能异常")

        email.window.decorView.clickRow("⛔ 会员状态异常")
        // This row opens the member status screen instead of a mail.
        assertEquals(QueryVIPAct::class.java.name, started().component!!.className)
    }

    @After
    fun notLoggedInAgain() {
        // Puts JSONObject.NULL for vipExpire along with logged-out, non-member values.
        CommonUserVM.update(JSONObject().put("isLogin", false).put("vipType", 0).put("vipExpire", JSONObject.NULL))
    }

    @Test
    fun memberStatusFollowsTheUserInfo() {
        // Each call builds a new QueryVIPAct, so the screen shows whatever CommonUserVM holds at
        // that moment.
        fun shown(): List<String> = Robolectric.buildActivity(QueryVIPAct::class.java).setup().get()
            .let { texts(it.window.decorView) }
        CommonUserVM.update(JSONObject().put("isLogin", false).put("vipType", 0))
        shown().let {
            assertTrue(it.contains("❌未登录"))
            assertTrue(it.contains("当前未登录，请先登录账号后再查看会员状态"))
            // A logged-out user is expected to see no account-type line at all.
            assertTrue(it.none { t -> t == "检测当前账户类型" })
        }
        CommonUserVM.update(JSONObject().put("isLogin", true).put("vipType", 3).put("vipExpire", "2024-05-01"))
        shown().let {
            assertTrue(it.contains("✅已登录"))
            assertTrue(it.contains("会员已过期"))
            assertTrue(it.contains("❌当前会员已经到期.到期时间为:2024-05-01"))
        }
        // This update gives only vipType, and the non-member texts are expected to appear.
        CommonUserVM.update(JSONObject().put("vipType", 0))
        shown().let {
            assertTrue(it.contains("非会员"))
            assertTrue(it.contains("当前账户不是会员，开通会员后即可享受会员权益"))
        }
    }
}
