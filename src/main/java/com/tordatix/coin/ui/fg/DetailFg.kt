package com.tordatix.coin.ui.fg

import android.graphics.Color
import com.tordatix.base.BaseMVVMFragment
import com.tordatix.coin.R
import com.tordatix.coin.data.dto.DetailDto
import com.tordatix.coin.databinding.FgDetailBinding
import com.tordatix.viewmodel.DefaultVM

/**
 * The dto is passed through the constructor, not through arguments, so it is not restored if the
 * system recreates the fragment.
 */
class DetailFg(
        var dto: DetailDto,
) : BaseMVVMFragment<FgDetailBinding, DefaultVM>() {
    override fun doDataBind() {

    }

    override fun getContentViewId(): Int {
        return R.layout.fg_detail
    }

    override fun onViewCreated() {
        // parseColor throws IllegalArgumentException if dto.color is not a color string it
        // accepts, such as "#RRGGBB".
        binding.linearLayout.setBackgroundColor(Color.parseColor(dto.color))
        binding.titleText.setText(dto.title)
        binding.descText.setText(dto.desc)
        binding.infoText.setText(dto.info)
    }

    override fun createViewModel(): DefaultVM {
        return DefaultVM()
    }
}
