/*
 * Binding adapters that set a linear layout direction and show a LiveData list through a reused
 * DiffAdapter.
 */
package com.tordatix.databinding.recyclerview.adapter

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordatix.databinding.recyclerview.item.ItemBinder

/**
 * Binding adapters for RecyclerView.
 */
object RecyclerViewBindAdapter {

    @JvmStatic
    fun setHorizontalManager(recyclerView: RecyclerView, horizontal: Boolean) {
        recyclerView.layoutManager = LinearLayoutManager(
            recyclerView.context,
            if (horizontal) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL,
            false
        )
    }

    /**
     * Shows data's current list through a DiffAdapter kept on the RecyclerView. The trailing
     * handlers are ones this app never sets.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> setItemDiffHandler(
        recyclerView: RecyclerView,
        data: MutableLiveData<List<T>>?,
        binder: ItemBinder?,
        diffItemHolder: ((T, T) -> Boolean)?,
        diffContentHolder: ((T, T) -> Boolean)?,
        itemClick: ((Int, T) -> Unit)?,
        itemLongClick: ((Int, T) -> Boolean)?,
        intervalTime: Int,
        itemBindViewHolder: ((ViewDataBinding, Int, T, DiffAdapter.ViewHolder) -> Unit)?,
        vararg unused: Any?
    ) {
        binder ?: return
        // An existing DiffAdapter is kept, so new lists are diffed against the rows already shown;
        // any other adapter is replaced. The cast is unchecked, so a DiffAdapter of another item
        // type is reused as well.
        val adapter = recyclerView.adapter as? DiffAdapter<T> ?: DiffAdapter<T>(binder).also { recyclerView.adapter = it }
        // A new binder affects only rows inflated from now on; holders already created keep their
        // layout.
        adapter.binder = binder
        adapter.diffItemHolder = diffItemHolder
        adapter.diffContentHolder = diffContentHolder
        adapter.itemClick = itemClick
        adapter.itemLongClick = itemLongClick
        adapter.intervalTime = intervalTime
        adapter.itemBindViewHolder = itemBindViewHolder
        // A null LiveData or a null value submits an empty list, which removes all rows.
        adapter.submit(data?.value ?: emptyList())
    }
}
