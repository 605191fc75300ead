/*
 * Drives a RecyclerView whose rows all use one data-binding layout. submit snapshots the new list
 * and lets DiffUtil turn the change into row updates. Binding a row sets the item variable, runs
 * the optional hook and flushes the bindings. Click handlers look the item up at tap time.
 */
package com.tordatix.databinding.recyclerview.adapter

import android.annotation.SuppressLint
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tordatix.databinding.recyclerview.item.ItemBinder

/**
 * Binds each item to its own data-binding row and updates the rows by diffing the old list with the
 * new one.
 */
class DiffAdapter<T>(var binder: ItemBinder) : RecyclerView.Adapter<DiffAdapter.ViewHolder>() {

    /**
     * Null comparators fall back to equals, so two equal data objects count as the same unchanged
     * row.
     */
    var diffItemHolder: ((T, T) -> Boolean)? = null
    var diffContentHolder: ((T, T) -> Boolean)? = null
    var itemClick: ((Int, T) -> Unit)? = null
    var itemLongClick: ((Int, T) -> Boolean)? = null
    var itemBindViewHolder: ((ViewDataBinding, Int, T, ViewHolder) -> Unit)? = null
    var intervalTime = 0

    private var items: List<T> = emptyList()
    /**
     * One timestamp for the whole adapter: with intervalTime 500, a tap on row 3 at 1000 ms blocks
     * a tap on row 5 at 1300 ms.
     */
    private var lastClick = 0L

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun submit(list: List<T>) {
        val old = items
        val new = list.toList()
        /**
         * The list is swapped before dispatching, so rows bound during the update read the new
         * items.
         */
        items = new
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(o: Int, n: Int) = diffItemHolder?.invoke(old[o], new[n]) ?: (old[o] == new[n])
            override fun areContentsTheSame(o: Int, n: Int) = diffContentHolder?.invoke(old[o], new[n]) ?: (old[o] == new[n])
        }).dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), binder.layoutId, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.setVariable(binder.variableId, item)
        itemBindViewHolder?.invoke(holder.binding, position, item, holder)
        // Flushes the bindings now, so a recycled row never shows the previous item for a frame.
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClick >= intervalTime) {
                lastClick = now
                itemClick?.invoke(holder.bindingAdapterPosition, items[holder.bindingAdapterPosition])
            }
        }
        holder.itemView.setOnLongClickListener {
            itemLongClick?.invoke(holder.bindingAdapterPosition, items[holder.bindingAdapterPosition]) ?: false
        }
    }
}
