/*
 * Robolectric tests of the voice-search tab, where AsrFg inside MainAct turns a microphone tap
 * into a speech-recognition request and shows what the spoken name resolves to. The first test
 * covers a known name, which opens a result dialog, and an unknown one, which shows a not-found
 * line before the prompt returns. The second test refuses the microphone permission, and the third
 * test opens the tab without a free period, which leads to a market review. Every test opens the
 * tab through mainOnTab and drives the main looper with settle or settleUntil before it checks the
 * screen, and the tests share the stored "sp_constant.FREE_TIME" value.
 */
package com.tordatix.coin.search

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.speech.RecognizerIntent
import android.view.View
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.utils.CommonConfigUtil
import com.tordatix.basic.AppConfig
import com.tordatix.coin.R
import com.tordatix.coin.settle
import com.tordatix.coin.settleUntil
import com.tordatix.coin.texts
import com.tordatix.coin.ui.act.MainAct
import com.tordatix.coin.ui.fg.AsrFg
import com.tordatix.utils.sp.spGetLong
import com.tordatix.utils.sp.spPutLong
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VoiceSearchTest {

    /**
     * A getter, so each use reads the application Robolectric built for the running test instead
     * of one kept from an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The idle status text, which each flow must return to once it ends.
     */
    private val prompt = "请告诉我，\n你想搜索什么？"

    @Before
    fun setUp() = searchSetUp()

    private fun AsrFg.tapMic() {
        binding.imageView.performClick()
        settle()
    }

    /**
     * The tests treat the first text found in the fragment's view as its status line.
     */
    private fun AsrFg.shown() = texts(requireView()).first()

    /** Answers the speech recognition the screen started with the given text. */
    private fun MainAct.recognise(text: String) {
        // Takes the next activity started for a result. The action check fails the test if the mic
        // tap launched something other than speech recognition.
        val asked = shadowOf(this).nextStartedActivityForResult.intent
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.action)
        val result = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(text))
        // Replies as a recogniser would, with RESULT_OK and a list holding one candidate.
        shadowOf(this).receiveResult(asked, Activity.RESULT_OK, result)
    }

    @Test
    fun recognisedNameShowsResultDialogUnknownOneResets() {
        // The granted microphone and a free period a minute ahead let the tap go straight to
        // recognition; without a free period the third test gets a review dialog instead.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        "sp_constant.FREE_TIME".spPutLong(System.currentTimeMillis() + 60_000)
        val act = mainOnTab("语音搜").get()
        val fg = act.fragment<AsrFg>()
        fg.tapMic()
        assertEquals("我正在听...", fg.shown())
        act.recognise("电池")
        settleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val list = listIn(ShadowDialog.getLatestDialog().window!!.decorView)!!
        // Waits for four rows, since the rows fill in after the dialog shows; the first row must
        // hold the name, its category and the matching icon.
        settleUntil { list.childCount == 4 }
        assertEquals(listOf("电池", "有害垃圾") to R.drawable.ic_model_rubbish_yh, rows(list)[0])
        ShadowDialog.getLatestDialog().dismiss()
        settle()
        assertEquals(prompt, fg.shown())

        fg.tapMic()
        act.recognise("石头人")
        settleUntil { fg.shown() == "未能找到\n[ 石头人 ]" }
        // The not-found line is still shown 1700 ms on and has become the prompt by 2100 ms, which
        // brackets the fragment's reset delay.
        settle(1700)
        assertEquals("未能找到\n[ 石头人 ]", fg.shown())
        settle(400)
        assertEquals(prompt, fg.shown())
    }

    @Test
    fun deniedPermissionStartsNoRecognition() {
        "sp_constant.FREE_TIME".spPutLong(System.currentTimeMillis() + 60_000)
        val act = mainOnTab("语音搜").get()
        shadowOf(act.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true)
        act.fragment<AsrFg>().tapMic()
        val ask = shadowOf(act).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), ask.requestedPermissions.toList())
        // Answers the permission request as denied, through the activity's own callback with the
        // request code it asked with.
        act.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        settle()
        assertEquals("获取权限失败", ShadowToast.getTextOfLatestToast())
        // The only activity started for a result is the permission request itself.
        assertEquals(
            "android.content.pm.action.REQUEST_PERMISSIONS",
            shadowOf(act).nextStartedActivityForResult.intent.action
        )
        // Nothing else is queued, so the refusal launched no recogniser.
        assertNull(shadowOf(act).nextStartedActivityForResult)
        assertEquals(prompt, act.fragment<AsrFg>().shown())
    }

    @Test
    fun outsidePureModeReviewUnlocksForTenMinutes() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The config the splash fetches: common_free_good is "1", so the unlock is a review.
        runBlocking { CommonConfigUtil().getConfig {} }
        val controller = mainOnTab("语音搜")
        val act = controller.get()
        act.fragment<AsrFg>().tapMic()
        // With no free period stored, the tap starts no recognition and opens the unlock dialog
        // instead.
        assertNull(shadowOf(act).nextStartedActivityForResult)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(
            listOf("免广告使用", "五星好评，去掉广告打扰.开启纯净模式", "取消", "去广告"),
            texts(dialog.window!!.decorView)
        )
        dialog.findViewById<View>(com.rainy.base.R.id.btn_ok).performClick()
        settle()
        assertEquals("market://details?id=${app.packageName}", shadowOf(app).nextStartedActivity.dataString)
        assertFalse(BasicUtil.isPure())

        // The user leaves for the market and comes back.
        controller.pause().stop()
        settle()
        // Taken before resuming, so the stored end must fall between this time and now, each plus
        // 600 000 ms, which is ten minutes.
        val before = System.currentTimeMillis()
        controller.restart().resume()
        settle()
        assertEquals("解锁成功", ShadowToast.getTextOfLatestToast())
        assertTrue(BasicUtil.isPure())
        assertTrue(spGetLong("sp_constant.FREE_TIME") in before + 600_000..System.currentTimeMillis() + 600_000)
        // After a restart the ads-off flag is gone, but the stored free period still holds.
        AppConfig.isAdClose = false
        assertTrue(BasicUtil.isPure())
    }
}
