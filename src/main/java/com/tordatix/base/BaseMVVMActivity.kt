/*
 * Activity base that pairs a view model with a data-binding layout. onCreate builds the view model
 * and ties it to the activity lifecycle, then inflates contentViewId. Only after both lateinit
 * fields are set does it call doDataBind and the no-argument onCreate for subclass setup.
 */
package com.tordatix.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseMVVMActivity<VB : ViewDataBinding, VM : BaseViewModel> : BaseAct(),
    MvvMFactory<VM> {

    companion object {
        const val TAG = "BaseMVVMActivity"
    }

    lateinit var viewModel: VM

    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
        lifecycle.addObserver(viewModel)
        binding = DataBindingUtil.setContentView(this, contentViewId)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this
        doDataBind()
        onCreate()
    }

    @get:LayoutRes
    abstract val contentViewId: Int

    abstract fun onCreate()
}
