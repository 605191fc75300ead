package com.tordatix.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Fragment twin of BaseMVVMActivity: the view model lives as long as the fragment, the binding as
 * long as its view.
 */
abstract class BaseMVVMFragment<VB : ViewDataBinding, VM : BaseViewModel> : Fragment(), MvvMFactory<VM> {

    lateinit var binding: VB
    lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before the view, so doDataBind in onCreateView always finds it.
        viewModel = createViewModel()
        // The view model follows the fragment's lifecycle, not its view's.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned view itself.
        binding = DataBindingUtil.inflate(inflater, getContentViewId(), container, false)
        // Bound LiveData only updates the views while this fragment's view is started.
        binding.lifecycleOwner = viewLifecycleOwner
        doDataBind()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated()
    }

    abstract fun getContentViewId(): Int

    abstract fun onViewCreated()
}
