/*
 * Robolectric tests of the search tab's RubbishFg: a search by name lists the item and related
 * items with their category icons, an unknown name or a failed request toasts, a blank query sends
 * nothing, and leaving during a request crashes nothing. The category pages must also return after
 * recreation and show their texts. Top-level helpers open MainAct on a tab, find a fragment by
 * type, find the first list under a view and read each shown row as its texts paired with the
 * resource id of its icon. Server settings are restored after each test, because some tests
 * redirect HttpManager.
 */
package com.tordatix.coin.search

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.next.easynavigation.adapter.ViewPagerAdapter
import com.tordatix.basic.AppConfig
import com.tordatix.coin.R
import com.tordatix.coin.findText
import com.tordatix.coin.settle
import com.tordatix.coin.settleUntil
import com.tordatix.coin.texts
import com.tordatix.coin.ui.act.MainAct
import com.tordatix.coin.ui.fg.DetailFg
import com.tordatix.coin.ui.fg.RubbishFg
import com.tordatix.coin.useStandInServer
import com.tordatix.http.HttpManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket

/** Resets what the search screens rely on and starts the stand-in server. */
fun searchSetUp() {
    useStandInServer()
    AppConfig.isAdClose = false
    // Toast and dialog records are cleared, so checks of the latest toast see only this test's
    // toasts.
    ShadowToast.reset()
    ShadowDialog.reset()
}

/** Opens MainAct and taps the tab that carries this text. */
fun mainOnTab(tab: String): ActivityController<MainAct> = Robolectric.buildActivity(MainAct::class.java).setup().also {
    settle()
    (it.get().window.decorView.findText(tab)!!.parent as View).performClick()
    settle()
}

/**
 * first() throws when no fragment of type F is attached to the activity.
 */
inline fun <reified F : Fragment> MainAct.fragment(): F = supportFragmentManager.fragments.filterIsInstance<F>().first()

/**
 * Depth-first search that checks a view before its children and returns the first RecyclerView
 * found, or null.
 */
fun listIn(v: View): RecyclerView? = when (v) {
    is RecyclerView -> v
    is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { listIn(v.getChildAt(it)) }
    else -> null
}

/** Each shown row of the list: its texts and the resource its icon was made from. */
fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
    texts(row) to shadowOf(row.findViewById<ImageView>(R.id.img_type).drawable).createdFromResId
}

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @Before
    fun setUp() = searchSetUp()

    @After
    fun restoreServer() = useStandInServer()

    private fun RubbishFg.search(text: String) {
        // Sets the text, then fires the search action the way the keyboard's search key would.
        binding.searchEdit.setText(text)
        binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun knownNameListsItemThenRelatedWithCategoryIcons() {
        val fg = mainOnTab("搜索").get().fragment<RubbishFg>()
        fg.search("电池")
        val list = listIn(fg.requireView())!!
        // Four rows are expected: the exact name first, then three related names, all in the same
        // category.
        settleUntil { list.childCount == 4 }
        val yh = R.drawable.ic_model_rubbish_yh
        assertEquals(
            listOf(
                listOf("电池", "有害垃圾") to yh, listOf("废电池", "有害垃圾") to yh,
                listOf("纽扣电池", "有害垃圾") to yh, listOf("充电电池", "有害垃圾") to yh
            ),
            rows(list)
        )
        // the other categories pick their own icons
        fg.search("骨")
        // Two matches from different categories, each with its own icon.
        settleUntil { list.childCount == 2 }
        assertEquals(
            listOf(R.drawable.ic_model_rubbish_shi, R.drawable.ic_model_rubbish_gan), rows(list).map { it.second }
        )
        fg.search("易拉罐")
        settleUntil { list.childCount == 1 }
        assertEquals(R.drawable.ic_model_rubbish_khs, rows(list).single().second)
    }

    @Test
    fun unknownNameBlankInputAndServerError() {
        val fg = mainOnTab("搜索").get().fragment<RubbishFg>()
        fg.search(" 石头人 ")
        settleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("未找到 石头人", ShadowToast.getTextOfLatestToast())
        // A miss toasts and leaves the list's adapter empty.
        assertEquals(0, listIn(fg.requireView())!!.adapter!!.itemCount)

        // From here every request fails, so a blank search that sent one would toast.
        System.setProperty(HttpManager.REDIRECT, "http://127.0.0.1:" + ServerSocket(0).use { it.localPort })
        ShadowToast.reset()
        fg.search("   ")
        // 2000 ms gives a request time to fail, so a missing toast shows that none was sent.
        settle(2000)
        assertNull(ShadowToast.getTextOfLatestToast())

        fg.search("电池")
        // With the server unreachable, a real search is expected to toast a query failure.
        settleUntil { ShadowToast.getTextOfLatestToast() == "查询失败" }
    }

    @Test
    fun leavingBeforeTheAnswerCrashesNothing() {
        val main = mainOnTab("搜索")
        var crash: Throwable? = null
        // Uncaught exceptions from any thread are stored in crash instead of ending the test.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        main.get().fragment<RubbishFg>().search("电池")
        // The screen is destroyed before the answer can arrive.
        main.pause().stop().destroy()
        // the answer reaches the main thread after the screen has gone
        val end = System.currentTimeMillis() + 3000
        // Polls for up to three seconds in 100 ms steps, stopping early once a crash is recorded.
        while (crash == null && System.currentTimeMillis() < end) settle(100)
        assertNull(crash)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun categoryPagesComeBackWhenTheScreenIsRecreated() {
        val main = mainOnTab("搜索")
        // recreate() rebuilds the activity and restores its fragments from saved state.
        main.recreate()
        settle()
        // the pages shown before come back with the search tab, each with its category
        val pages = main.get().supportFragmentManager.fragments.filterIsInstance<RubbishFg>()
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<DetailFg>()
        // Only the first two category pages are expected to exist after recreation.
        assertEquals(listOf("湿垃圾", "干垃圾"), pages.map { it.binding.titleText.text.toString() })
    }

    @Test
    fun fourCategoryPagesShowTheirTexts() {
        val pager = mainOnTab("搜索").get().fragment<RubbishFg>().binding.viewPager
        val pages = (0 until 4).map {
            // Each page is made current and settled before its view is read, so the pager has
            // created it.
            pager.currentItem = it
            settle()
            texts((pager.adapter as ViewPagerAdapter).getItem(it).requireView())
        }
        // The first text of each page is its category title.
        assertEquals(listOf("湿垃圾", "干垃圾", "可回收物", "有害垃圾"), pages.map { it.first() })
        assertEquals(
            listOf(
                "指适宜回收可循环利用的废弃物",
                "• 投放时尽量保持清洁干燥，避免污染\n• 有内容物的，应清空并清洁后压扁投放\n•易碎尖锐的，应包裹后投放"
            ),
            pages[2].drop(1)
        )
        // Each page is expected to show exactly three texts.
        assertEquals(listOf(3, 3, 3, 3), pages.map { it.size })
    }
}
