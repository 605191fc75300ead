/*
 * Builds a top bar in code from one FrameLayout. A 48 dp back icon sits against the start edge and
 * a title is centred over the full width, because each child carries its own gravity.
 * ActionBarAdapter gives static setters for the title and the back click, and the setBack
 * extension forwards to that adapter.
 */
package com.tordatix.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.rainy.base.R
import com.tordatix.utils.dp2px

/**
 * The bar a screen draws at its top: a back button and the centred title.
 */
class ActionBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val back = ImageView(context).apply {
        setImageResource(R.drawable.ic_back)
        contentDescription = "返回"
    }
    val title = TextView(context).apply { textSize = 17f; setTextColor(Color.BLACK) }

    init {
        // The value is 48 dp in pixels and serves as both the bar's least height and the back
        // icon's square side. For example, it is 144 px at density 3.
        val size = dp2px(48f).toInt()
        minimumHeight = size
        addView(back, LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}

object ActionBarAdapter {

    @JvmStatic
    fun setTitle(actionBar: ActionBar, title: String) {
        actionBar.title.text = title
    }

    @JvmStatic
    fun setBack(actionBar: ActionBar, action: () -> Unit) {
        // Each call replaces any earlier listener. The clicked view is ignored and only action
        // runs.
        actionBar.back.setOnClickListener { action() }
    }
}

fun ActionBar.setBack(action: () -> Unit) = ActionBarAdapter.setBack(this, action)
