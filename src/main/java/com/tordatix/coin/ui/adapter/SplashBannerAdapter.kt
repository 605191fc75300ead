/*
 * Shows a fixed list of BannerData in a RecyclerView, with one item_first row per entry holding an
 * icon, a title and a description. onCreateViewHolder always builds an ImageTitleHolder, and
 * onBindViewHolder copies the entry at the bound position into that holder's three views, so the
 * list given to the constructor is the only source of rows.
 */
package com.tordatix.coin.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.tordatix.coin.R

class SplashBannerAdapter(private val list: List<BannerData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound, and with a single view type none arise.
        when (holder) {
            is ImageTitleHolder -> {
                list[position].apply {
                    holder.imageView.setImageResource(res)
                    holder.tvTitle.setText(title)
                    holder.tvDesc.setText(desc)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.item_first, parent, false)
        return ImageTitleHolder(root)
    }

    class ImageTitleHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: AppCompatImageView = view.findViewById(R.id.img_icon)
        var tvTitle: TextView = view.findViewById(R.id.tv_title)
        var tvDesc: TextView = view.findViewById(R.id.tv_desc)
    }
}
