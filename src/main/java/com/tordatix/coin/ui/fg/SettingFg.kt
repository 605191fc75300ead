/*
 * Fills the settings screen: the version row shows the app version name with the user id, and a
 * native ad and a banner ad load into their layout slots. Clicks go to MeVM through data binding.
 */
package com.tordatix.coin.ui.fg

import com.tordatix.base.BaseMVVMFragment
import com.tordatix.base.utils.BasicUtil
import com.tordatix.coin.R
import com.tordatix.coin.databinding.FgSettingBinding
import com.tordatix.coin.vm.MeVM
import com.tordatix.ktx.adBanner
import com.tordatix.ktx.adNative
import com.tordatix.ui.view.SettingItemAdapter
import com.tordatix.utils.getAppVersionName

class SettingFg : BaseMVVMFragment<FgSettingBinding, MeVM>() {

    override fun getContentViewId(): Int = R.layout.fg_setting

    override fun doDataBind() {
        binding.viewModel = viewModel
    }

    override fun onViewCreated() {
        // Text is the version name then the id in parentheses, e.g. version 1.2 and id 42 give
        // "1.2 (42)".
        SettingItemAdapter.setDetail(binding.versionItem, "${getAppVersionName()} (${BasicUtil.userId})")
        // Width and height keep their defaults
        BasicUtil.adNative(requireActivity(), binding.adNative, moduleName = "ad_native")
        BasicUtil.adBanner(requireActivity(), binding.adBanner, moduleName = "ad_banner")
    }

    override fun createViewModel(): MeVM = MeVM()

}
