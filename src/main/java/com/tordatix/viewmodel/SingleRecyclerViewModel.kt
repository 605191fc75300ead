package com.tordatix.viewmodel

import com.tordatix.databinding.recyclerview.item.ItemBinder

/**
 * A list of one item layout, whose item is bound to the variable variableId().
 */
abstract class SingleRecyclerViewModel<T> : RecyclerAndroidViewModel<T>() {

    abstract fun variableId(): Int

    abstract fun layoutId(): Int

    override fun itemBinder() = ItemBinder(layoutId(), variableId())

    fun diffUpdateData(list: List<T>) {
        // Replaces the whole list; setting value must happen on the main thread.
        getData().value = list
    }
}
