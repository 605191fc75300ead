/*
 * Base view model for a data-bound RecyclerView list. Subclasses supply the item binder, two diff
 * checks and optional click, long-click and bind hooks. The get methods hand these hooks out as
 * function values that layouts can bind. The list lives in one LiveData, and a screen changes the
 * list by setting a new value on it.
 */
package com.tordatix.viewmodel

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.tordatix.base.BaseViewModel
import com.tordatix.databinding.recyclerview.adapter.DiffAdapter
import com.tordatix.databinding.recyclerview.item.ItemBinder

/**
 * A list for a RecyclerView: the layouts bind getData() and the handlers below through
 * RecyclerViewBindAdapter.setItemDiffHandler.
 */
abstract class RecyclerAndroidViewModel<T> : BaseViewModel() {

    /**
     * Starts as an empty list, so an observer never receives null on the first bind.
     */
    private val data = MutableLiveData<List<T>>(emptyList())

    fun getData(): MutableLiveData<List<T>> = data

    abstract fun itemBinder(): ItemBinder

    /**
     * Least time in ms between two item clicks that are handled.
     */
    open fun getIntervalTime(): Int = 500

    abstract fun diffItemHolder(oldItem: T, newItem: T): Boolean

    abstract fun diffContentHolder(oldItem: T, newItem: T): Boolean

    open fun itemClick(position: Int, item: T) {}

    open fun itemLongClick(position: Int, item: T): Boolean = false

    open fun itemBindViewHolder(dataBinding: ViewDataBinding, position: Int, item: T, viewHolder: DiffAdapter.ViewHolder) {}

    /**
     * These are references bound to this instance, so any subclass override is the code that
     * actually runs.
     */
    fun getDiffItemHolder(): (T, T) -> Boolean = ::diffItemHolder

    fun getDiffContentHolder(): (T, T) -> Boolean = ::diffContentHolder

    fun getItemClick(): (Int, T) -> Unit = ::itemClick

    fun getItemLongClick(): (Int, T) -> Boolean = ::itemLongClick

    fun getItemBindViewHolder(): (ViewDataBinding, Int, T, DiffAdapter.ViewHolder) -> Unit = ::itemBindViewHolder
}
