/*
 * Lays out a settings row in code. A vertical LinearLayout holds a 55 dp horizontal row (icon,
 * weighted title, detail, arrow) and a divider under it. The child views are public, so
 * SettingItemAdapter's static setters can change text, colour, visibility and sizes. Those setters
 * take sizes in dp and convert them with dp2px before applying them. The row itself is private and
 * only changes height through setRowHeight.
 */
package com.tordatix.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.rainy.base.R
import com.tordatix.utils.dp2px

/**
 * A settings row: icon, title, detail text and arrow, with a divider line below.
 */
class SettingItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val icon = ImageView(context)
    val title = TextView(context).apply { textSize = 15f; setTextColor(Color.BLACK) }
    val detail = TextView(context).apply { textSize = 13f; setTextColor(Color.GRAY) }
    val arrow = ImageView(context).apply { setImageResource(R.drawable.ic_arrow_right) }
    val line = View(context).apply { setBackgroundColor(Color.parseColor("#EEEEEE")) }
    private val row = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }

    init {
        orientation = VERTICAL
        val pad = 16f.dp()
        row.setPadding(pad, 0, pad, 0)
        // LayoutParams resolves to LinearLayout.LayoutParams because the class extends
        // LinearLayout, so margins and weights take effect inside row.
        row.addView(icon, LayoutParams(22f.dp(), 22f.dp()).apply { marginEnd = 12f.dp() })
        // A width of zero with weight 1 gives the title all the space left after the icon, detail
        // and arrow. This pushes detail and arrow to the end edge.
        row.addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        row.addView(detail, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        row.addView(arrow, LayoutParams(16f.dp(), 16f.dp()).apply { marginStart = 8f.dp() })
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, 55f.dp()))
        // The height is 1 raw pixel, not 1 dp, so the divider stays one physical pixel thick at
        // every density.
        addView(line, LayoutParams(LayoutParams.MATCH_PARENT, 1))
    }

    internal fun setRowHeight(px: Int) {
        // Assigning layoutParams back, instead of only editing height, requests a new layout. It
        // replaces the 55 dp height set in init.
        row.layoutParams = row.layoutParams.apply { height = px }
    }

    private fun Float.dp() = dp2px(this).toInt()
}

/**
 * Binding adapters of SettingItem; sizes are in dp.
 */
object SettingItemAdapter {

    @JvmStatic
    fun setTitle(item: SettingItem, title: String) {
        item.title.text = title
    }

    @JvmStatic
    fun setTitleColor(item: SettingItem, color: Int) {
        item.title.setTextColor(color)
    }

    @JvmStatic
    fun setDetail(item: SettingItem, detail: String) {
        item.detail.text = detail
    }

    @JvmStatic
    fun setBgColor(item: SettingItem, color: String) {
        // color must be text that Color.parseColor accepts, such as "#FFFFFF". Any other text
        // makes parseColor throw IllegalArgumentException.
        item.setBackgroundColor(Color.parseColor(color))
    }

    @JvmStatic
    fun setGoneImage(item: SettingItem, gone: Boolean) {
        // GONE rather than INVISIBLE, so the row frees the icon's space along with its 12 dp end
        // margin.
        item.icon.visibility = if (gone) View.GONE else View.VISIBLE
    }

    @JvmStatic
    fun setGoneRight(item: SettingItem, gone: Boolean) {
        item.arrow.visibility = if (gone) View.GONE else View.VISIBLE
    }

    @JvmStatic
    fun setGoneLine(item: SettingItem, gone: Boolean) {
        item.line.visibility = if (gone) View.GONE else View.VISIBLE
    }

    @JvmStatic
    fun setHeight(item: SettingItem, height: Int) {
        // height is in dp. For example, 60 becomes 180 px at density 3 before it replaces the
        // row's height.
        item.setRowHeight(dp2px(height.toFloat()).toInt())
    }

    @JvmStatic
    fun setIconSize(item: SettingItem, size: Int) {
        val px = dp2px(size.toFloat()).toInt()
        // The existing params object is edited, so the 12 dp end margin from init survives.
        // Setting width and height to the same px keeps the icon square.
        item.icon.layoutParams = item.icon.layoutParams.apply { width = px; height = px }
    }
}

fun SettingItem.setDetail(detail: String) = SettingItemAdapter.setDetail(this, detail)
