package com.tordatix.base.view.dialog

import android.app.Dialog
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import com.rainy.base.R

/**
 * Non-cancelable "加载中..." dialog, its spinner and text in the given colour.
 */
class LoadDialog {

    private var dialog: Dialog? = null

    fun showDialog(activity: FragmentActivity, @ColorInt color: Int) {
        hideDialog()
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null)
        ViewCompat.requireViewById<ProgressBar>(view, R.id.progress_loading).indeterminateTintList =
            ColorStateList.valueOf(color)
        ViewCompat.requireViewById<TextView>(view, R.id.tv_loading).setTextColor(color)
        dialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            setCancelable(false)
            show()
        }
    }

    fun hideDialog() {
        dialog?.dismiss()
        dialog = null
    }
}
