/*
 * Shows a swipeable pager with one DetailFg page per entry of a fixed four-item list, and runs
 * keyboard searches through RyRubbishVM. The layout is bound to RyRubbishVM, not to the DefaultVM
 * the base class creates, so the layout's bindings and the search share one instance.
 */
package com.tordatix.coin.ui.fg

import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import com.next.easynavigation.adapter.ViewPagerAdapter
import com.tordatix.base.BaseMVVMFragment
import com.tordatix.coin.R
import com.tordatix.coin.data.dto.DetailDto
import com.tordatix.coin.databinding.FgRubbishBinding
import com.tordatix.coin.vm.RyRubbishVM
import com.tordatix.utils.toast
import com.tordatix.viewmodel.DefaultVM

class RubbishFg : BaseMVVMFragment<FgRubbishBinding, DefaultVM>() {

    /**
     * Created on first use and scoped to this fragment, so the binding and the search listener get
     * the same instance.
     */
    private val ryRubbishVM: RyRubbishVM by lazy { ViewModelProvider(this)[RyRubbishVM::class.java] }

    override fun getContentViewId(): Int = R.layout.fg_rubbish

    /**
     * Builds a new list on each call; its order is the order of the pager pages.
     */
    fun getList(): List<DetailDto> {
        return listOf(
                DetailDto(
                        "#97503C",
                        "湿垃圾",
                        "厨余垃圾、有机垃圾及易腐餐厨废弃物",
                        "• 沥干水分\n• 有外包装的应去除外包装\n• 与其他种类垃圾分开投放"
                ),
                DetailDto(
                        "#3A3935",
                        "干垃圾",
                        "除其他三类垃圾外的生活废弃物",
                        "• 易碎或已污染的，应包裹后投放\n• 投放时，应保持周边环境整洁\n• 与其他种类垃圾分开投放"
                ),
                DetailDto(
                        "#2D67B8",
                        "可回收物",
                        "指适宜回收可循环利用的废弃物",
                        "• 投放时尽量保持清洁干燥，避免污染\n• 有内容物的，应清空并清洁后压扁投放\n•易碎尖锐的，应包裹后投放"
                ),
                DetailDto(
                        "#E74D37",
                        "有害垃圾",
                        "指对人体健康或者自然环境造成直接或潜在危害的废弃物",
                        "•分类投放有害垃圾时，应注意轻放\n• 易碎尖锐的，应连带包装或包裹后投放\n• 压力罐装容器，应排空内容物后投放"
                ),
        )
    }

    override fun onViewCreated() {
        addFragment()
        // The lambda calls requireActivity() each time it runs, so the view model reaches the
        // activity the fragment is attached to at that moment rather than holding one.
        ryRubbishVM.actionAct = {
            requireActivity()
        }
        binding.searchEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Surrounding spaces are trimmed, so input of only spaces becomes empty and starts
                // no search.
                val key = binding.searchEdit.text.toString().trim()
                if (key.isNotEmpty()) {
                    // The lambda is the not-found callback, which shows a toast naming the trimmed
                    // key.
                    ryRubbishVM.performSearch(key) {
                        toast("未找到 $key")
                    }
                }
            }
            // Returning false leaves the editor action unconsumed, so the editor's default
            // handling of the key still runs.
            return@setOnEditorActionListener false
        }
    }

    private fun addFragment() {
        // Each call makes new DetailFg instances, one per list entry.
        val fragments = getList().map { DetailFg(it) }
        // Pages are attached to the child fragment manager, so they belong to this fragment and
        // come back with its view.
        binding.viewPager.adapter = ViewPagerAdapter(childFragmentManager, fragments)
    }

    override fun createViewModel(): DefaultVM = DefaultVM()

    /**
     * The layout variable gets RyRubbishVM, so the DefaultVM exists only to satisfy the base class
     * type.
     */
    override fun doDataBind() {
        binding.viewModel = ryRubbishVM
    }

}
