package com.tordatix.coin.ui.fg

import android.graphics.Color
import android.os.Bundle
import com.tordatix.base.BaseMVVMFragment
import com.tordatix.coin.R
import com.tordatix.coin.data.dto.DetailDto
import com.tordatix.coin.databinding.FgDetailBinding
import com.tordatix.viewmodel.DefaultVM

/**
 * The dto is passed through the constructor and kept in the arguments, so it is restored if the
 * system recreates the fragment through its no-argument constructor.
 */
class DetailFg() : BaseMVVMFragment<FgDetailBinding, DefaultVM>() {
    var dto: DetailDto
        get() = requireArguments().getSerializable("dto") as DetailDto
        set(value) { arguments = Bundle().apply { putSerializable("dto", value) } }

    constructor(dto: DetailDto) : this() { this.dto = dto }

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
