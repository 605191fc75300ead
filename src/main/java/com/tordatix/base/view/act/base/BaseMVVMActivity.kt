/*
 * Base for data-bound screens. onCreate builds the view model with createViewModel, registers it
 * as a lifecycle observer, inflates getContentViewId into binding, then calls doDataBind and
 * finally the parameterless onCreate, where subclasses do their setup.
 */
package com.tordatix.base.view.act.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.tordatix.base.BaseAct
import com.tordatix.base.BaseViewModel
import com.tordatix.base.MvvMFactory

/**
 * @desc : MVVM基类
 */
abstract class BaseMVVMActivity<VB : ViewDataBinding, VM : BaseViewModel> : BaseAct(),
    MvvMFactory<VM> {

    companion object {
        const val TAG = "BaseMVVMActivity"
    }

    lateinit var binding: VB
    lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before binding is assigned, so createViewModel must not touch binding, because
        // reading a lateinit field before it is set throws.
        viewModel = createViewModel()
        //将 BaseViewModel 的生命周期和当前Activity 绑定
        lifecycle.addObserver(viewModel)
        //设置 View
        binding = DataBindingUtil.setContentView(this, getContentViewId())
        binding.lifecycleOwner = this
        doDataBind()
        onCreate()
    }

    abstract fun getContentViewId(): Int

    open fun getPageName(): String = javaClass.simpleName

    /**
     * false keeps this screen from flagging the return-to-main interstitial.
     */
    open fun isAdInsertAd(): Boolean = true

    abstract fun onCreate()
}
