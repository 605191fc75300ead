package com.tordatix.base

interface MvvMFactory<VM> {
    /**
     * In BaseMVVMFragment it runs in onCreate, before the binding exists.
     */
    fun createViewModel(): VM

    /**
     * Hands the view model to the binding; called once both exist.
     */
    fun doDataBind()
}
