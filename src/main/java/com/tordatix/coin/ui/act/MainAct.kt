/*
 * Main screen that hosts bottom-tab fragments built from lists supplied by MainVM and shows
 * interstitial ads at launch and on tab selection. onCreate builds the navigation bar and requests
 * the launch ad. The activity is itself the tab click listener, so each tab selection requests
 * another ad under its own key.
 */
package com.tordatix.coin.ui.act

import android.graphics.Color
import android.view.View
import com.next.easynavigation.view.EasyNavigationBar
import com.tordatix.ktx.adInterstitial
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.act.main.BaseChinaMainAct
import com.tordatix.coin.R
import com.tordatix.coin.databinding.ActMainBinding
import com.tordatix.coin.vm.MainVM

class MainAct : BaseChinaMainAct<ActMainBinding, MainVM>(), EasyNavigationBar.OnTabClickListener {

    /**
     * Titles, fragments and icons all come from the view model; the activity itself is registered
     * as the tab listener.
     */
    private fun addFragment() {
        binding.navigationBar
            .titleItems(viewModel.tabText)
            .fragmentList(viewModel.fragments)
            .fragmentManager(supportFragmentManager)
            .selectIconItems(viewModel.selectIcon)
            .normalIconItems(viewModel.normalIcon)
            .canScroll(false)
            .msgPointLeft(-10)
            .msgPointTop(-10)
            .msgPointTextSize(9)
            .iconSize(18f)
            .navigationBackground(Color.WHITE)
            .setOnTabClickListener(this)
            .lineColor(Color.parseColor("#FF8787"))
            .lineHeight(0)
            .selectTextColor(Color.parseColor("#272624"))
            .normalTextColor(Color.parseColor("#8A919D"))
            .build()
    }

    override fun doDataBind() {
        // Hands the view model to the layout binding so layout expressions can read it.
        binding.setVm(viewModel)
    }

    override fun getContentViewId(): Int {
        return R.layout.act_main
    }

    override fun onCreate() {
        addFragment()
        BasicUtil.adInterstitial(this, "ad_insert_main")
    }

    /**
     * Requests the interstitial under the tab key on every selection event and returns the same
     * false result as reselection.
     */
    override fun onTabSelectEvent(view: View?, position: Int): Boolean {
        BasicUtil.adInterstitial(this, "ad_tab")
        return false
    }

    override fun createViewModel(): MainVM {
        return MainVM()
    }

    override fun onTabReSelectEvent(view: View?, position: Int): Boolean {
        return false
    }
}
