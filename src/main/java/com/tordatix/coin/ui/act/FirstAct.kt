/*
 * Shows a three-page guide pager with an indicator that tracks scrolling, and reveals a start
 * button on the last page that opens the main screen. doDataBind installs the banner adapter
 * first, then sizes the indicator from that adapter and registers a page callback that forwards
 * scroll and selection events to it. Tapping the button starts MainAct and finishes this activity.
 */
package com.tordatix.coin.ui.act

import android.graphics.Color
import androidx.viewpager2.widget.ViewPager2
import com.tordatix.base.view.act.base.BaseMVVMActivity
import com.tordatix.coin.R
import com.tordatix.coin.databinding.ActFirstBinding
import com.tordatix.coin.ui.adapter.BannerData
import com.tordatix.coin.ui.adapter.SplashBannerAdapter
import com.tordatix.databinding.view.ViewBindingAdapter
import com.tordatix.utils.dp2px
import com.tordatix.utils.startAct
import com.tordatix.viewmodel.DefaultVM

class FirstAct : BaseMVVMActivity<ActFirstBinding, DefaultVM>() {
    override fun getContentViewId(): Int {
        return R.layout.act_first
    }

    /**
     * Empty on purpose, because all setup runs in doDataBind.
     */
    override fun onCreate() {
    }

    private fun bindIndicator() {
        val view = binding.indicatorView
        view.setSliderColor(
            Color.parseColor("#E1E7E1"),
            Color.parseColor("#4A9458")
        )
        //设置滑块宽度，单位：像素
        view.setSliderWidth(dp2px(10f))
        //设置滑块高度
        view.setSliderHeight(dp2px(10f))
        //设置滑动模式
        view.setSlideMode(3)
        //设置指示器样式
        view.setIndicatorStyle(0)
        // The page count comes from the adapter, here 3, so the indicator draws one slider
        // position per banner.
        view.setPageSize(binding.viewPager.adapter!!.itemCount)
        //绑定的时候指示器就会显示出来
        view.notifyDataChanged()
        //将指示器和ViewPager绑定
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                //让指示器跟着页面滚动
                binding.indicatorView.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                //让指示器知道页面切换了
                binding.indicatorView.onPageSelected(position)
                //最后一页显示开始使用
                if (position == binding.indicatorView.pageSize - 1) {
                    binding.textView.animate().translationY(0f)
                        .setDuration(200).start()
                } else {
                    binding.textView.animate().translationY(dp2px(200f))
                        .setDuration(200).start()
                }
            }
        })
    }

    /**
     * Builds the guide pages in display order; adding or removing an entry changes the indicator's
     * page count and which page shows the button.
     */
    private fun setBanner() {
        val list = mutableListOf<BannerData>()
        list.add(
            BannerData(
                R.drawable.ic_guide1,
                "点击说话 秒速分类",
                "借助强大的语音识别功能，只需要说出垃圾的名称，就能快速知道如何分类"
            )
        )
        list.add(
            BannerData(
                R.drawable.ic_guide2,
                "文字查询 全面了解",
                "准确可靠的文字输入以及数据齐全的检索列表，实现全方位的信息查询"
            )
        )
        list.add(
            BannerData(
                R.drawable.ic_guide3,
                "卡片系统 色彩强化",
                "利用美观的卡片作为互动载体，配合分类颜色，形成基于视觉的分类习惯"
            )
        )
        binding.viewPager.adapter = SplashBannerAdapter(list)
    }

    override fun doDataBind() {
        setBanner()
        // Order matters: bindIndicator reads the adapter that setBanner installs.
        bindIndicator()
        // Finishing after the start removes this guide from the back stack, so pressing back in
        // MainAct does not return here.
        ViewBindingAdapter.setOnClickAnim(binding.textView) {
            startAct(MainAct::class.java)
            finish()
        }
    }

    /**
     * This screen reads nothing from its view model, so the plain DefaultVM is enough.
     */
    override fun createViewModel(): DefaultVM {
        return DefaultVM()
    }
}
