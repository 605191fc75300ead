/*
 * Builds a developer screen of tappable rows. doDataBind sets the back action and appends one row
 * per diagnostic, and each row shows its value in a simple dialog when clicked. Returning false
 * from isAdInsertAd means opening this screen never raises the main screen's interstitial signal.
 */
package com.tordatix.base.view.act

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.rainy.base.R
import com.rainy.base.databinding.ActDevBinding
import com.tordatix.base.config.AppConfig
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.act.base.BaseMVVMActivity
import com.tordatix.topon.TopOnManager
import com.tordatix.ui.view.ActionBarAdapter
import com.tordatix.ui.view.SettingItem
import com.tordatix.ui.view.SettingItemAdapter
import com.tordatix.viewmodel.DefaultVM

class DevAct : BaseMVVMActivity<ActDevBinding, DefaultVM>() {

    override fun getContentViewId(): Int {
        return R.layout.act_dev
    }

    override fun getPageName(): String {
        return "开发者界面"
    }

    override fun onCreate() {
    }


    override fun doDataBind() {
        //关闭页面
        ActionBarAdapter.setBack(binding.actionBar) { finish() }
        //测试广告位
        addView("测试广告位") {
            TopOnManager.showDebuggerTest()
        }
        //设备信息
        addView("设备信息") {
            showInfo(com.tordatix.utils.deviceId)
        }
        //配置信息
        addView("配置信息") {
            showInfo(BasicUtil.getConfig())
        }
        //是否审核模式
        addView("是否是审核模式") {
            showInfo(if (BasicUtil.isAudit()) "审核模式" else "上线模式")
        }
        //是否在白名单
        addView("是否在白名单") {
            showInfo(if (BasicUtil.isInWhiteList()) "在白名单" else "不在白名单")
        }
        //是否关闭广告
        addView("是否禁用广告") {
            showInfo(if (AppConfig.isAdClose()) "禁用广告" else "展示广告")
        }
    }

    override fun createViewModel(): DefaultVM {
        return DefaultVM()
    }

    /**
     * Rows are appended in call order, so the list follows the order of doDataBind. The click
     * action receives the row that was tapped.
     */
    fun addView(title: String, action: (SettingItem) -> Unit) {
        val settingItem = SettingItem(this)
        SettingItemAdapter.setTitle(settingItem, title)
        SettingItemAdapter.setGoneImage(settingItem, true)
        settingItem.setOnClickListener { action(settingItem) }
        binding.itemContainer.addView(settingItem)
    }

    fun addView(view: View) {
        // A view that already has a parent must be detached first, because ViewGroup.addView
        // throws IllegalStateException for a view that is still attached elsewhere.
        val parent = view.parent as ViewGroup?
        if (parent != null) {
            parent.removeView(view)
        }

        binding.itemContainer.addView(view)
    }

    /**
     * BaseMainAct's lifecycle callback checks this value and skips screens that return false.
     */
    override fun isAdInsertAd(): Boolean {
        return false
    }

    private fun showInfo(info: String) {
        // Both buttons only dismiss the dialog, so the message is all it offers.
        AlertDialog.Builder(this)
            .setMessage(info)
            .setPositiveButton("确定") { dialog, _ ->
                dialog.dismiss()
            }
            .setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }
}
