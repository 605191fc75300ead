/*
 * Tapping the image checks permission, then either runs online speech recognition or offers a
 * dialog for unlocking ad-free use. Recognized text goes into AsrVM.recordInfo and then to
 * InfoDialog, which searches it through the fragment-scoped RyRubbishVM. recordInfo is reset when
 * the dialog is dismissed, or shortly after a failed search. Unlocking, through either a rating
 * flow or a rewarded ad, closes ads and stores a FREE_TIME deadline through spPutLong.
 */
package com.tordatix.coin.ui.fg

import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import com.tordatix.base.BaseMVVMFragment
import com.tordatix.base.config.AppConfig
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.utils.GoodUtil
import com.tordatix.base.view.dialog.CommonBottomDialog
import com.tordatix.coin.R
import com.tordatix.coin.databinding.FgAsrBinding
import com.tordatix.coin.ui.dialog.InfoDialog
import com.tordatix.coin.vm.AsrVM
import com.tordatix.coin.vm.RyRubbishVM
import com.tordatix.databinding.view.ViewBindingAdapter
import com.tordatix.huawei.audio.launcher.HuaweiAsrOnlineLauncher
import com.tordatix.huawei.audio.request.AsrInput
import com.tordatix.ktx.adBanner
import com.tordatix.ktx.adReward
import com.tordatix.utils.runUIThread
import com.tordatix.utils.toast
import com.tordatix.utils.sp.spPutLong

class AsrFg : BaseMVVMFragment<FgAsrBinding, AsrVM>() {
    private val asrLauncher = HuaweiAsrOnlineLauncher(false, this)
    /**
     * Created on first use and scoped to this fragment, so InfoDialog and the fragment share one
     * instance.
     */
    private val ryRubbishVM by lazy {
        ViewModelProvider(this)[RyRubbishVM::class.java]
    }

    override fun doDataBind() {
        binding.vm = viewModel
    }

    override fun getContentViewId(): Int {
        return R.layout.fg_asr
    }

    override fun onViewCreated() {
        // Set before any click can start a search, so the view model can reach the hosting
        // activity.
        ryRubbishVM.actionAct = { requireActivity() }
        ViewBindingAdapter.setOnClickAnim(binding.imageView) {
            viewModel.requestPermission(requireActivity()) {
                // Recognition starts only when isPure() holds; otherwise the unlock dialog is
                // offered instead.
                if (BasicUtil.isPure())
                    startRecognition() else showFreeDialog()
            }
        }
        BasicUtil.adBanner(requireActivity(), binding.adBanner, moduleName = "ad_banner")
    }

    private fun startRecognition() {
        viewModel.recordInfo.value = "我正在听..."
        asrLauncher.launch(AsrInput()) {
            viewModel.recordInfo.value = it
            // Inside failed, it still refers to the recognized text from the launch callback,
            // since failed takes no parameter; the bracketed text stays visible for 2000 ms, then
            // reset runs.
            InfoDialog().showDialog(requireActivity(), ryRubbishVM, it, dismiss = {
                viewModel.reset()
            }, failed = {
                viewModel.recordInfo.value = "未能找到\n[ $it ]"
                runUIThread(2000) {
                    viewModel.reset()
                }
            })
        }
    }

    private fun showFreeDialog() {
        CommonBottomDialog().show(requireActivity(), init = {
            it.container.setBackgroundColor(Color.WHITE)
            it.tvTitle.text = "免广告使用"
            it.tvTitle.setTextColor(Color.BLACK)
            it.tvConfirm.text = "去广告"
            it.tvConfirm.setTextColor(Color.WHITE)
            it.tvContent.text = if (BasicUtil.isFreeWithGood()) "五星好评，去掉广告打扰.开启纯净模式" else "观看一段激励广告。去掉广告打扰.开启纯净模式"
            it.tvContent.setTextColor(Color.BLACK)
            it.btnCancel.setBackgroundColor(Color.parseColor("#8B929D"))
            it.btnOk.setBackgroundColor(Color.parseColor("#302F2C"))
        }, cancel = {

        }, ok = {
            if (BasicUtil.isFreeWithGood()) {
                //五星好评
                GoodUtil {
                    toast("解锁成功")
                    // Both unlock paths close ads and set FREE_TIME to the current time plus
                    // 600000 ms, ten minutes ahead; for example, unlocking at t ms stores t +
                    // 600000.
                    AppConfig.setAdClose(true)
                    "sp_constant.FREE_TIME".spPutLong(System.currentTimeMillis() + 600000)
                }.let {
                    lifecycle.addObserver(it)
                }
            } else {
                //广告
                BasicUtil.adReward(requireActivity()) {
                    toast("解锁成功")
                    AppConfig.setAdClose(true)
                    "sp_constant.FREE_TIME".spPutLong(System.currentTimeMillis() + 600000)
                }
            }
        })
    }

    override fun createViewModel(): AsrVM {
        return AsrVM()
    }
}
