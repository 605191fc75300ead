/*
 * Shows a blocking loading dialog tinted with one colour and hides it again. Each instance holds
 * at most one dialog, because showDialog first dismisses any earlier one through hideDialog.
 */
package com.tordatix.base.view.dialog

import android.app.Dialog
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.Window
import androidx.annotation.ColorInt
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.rainy.base.R
import com.rainy.base.databinding.DialogLoadingBinding

/**
 * Non-cancelable "加载中..." dialog, its spinner and text in the given colour.
 */
class LoadDialog {

    private var dialog: Dialog? = null

    fun showDialog(activity: FragmentActivity, @ColorInt color: Int) {
        hideDialog()
        val binding = DataBindingUtil.inflate<DialogLoadingBinding>(LayoutInflater.from(activity), R.layout.dialog_loading, null, false)
        binding.progressLoading.indeterminateTintList = ColorStateList.valueOf(color)
        binding.tvLoading.setTextColor(color)
        dialog = Dialog(activity).apply {
            // The no-title feature has to be requested before setContentView, or the window
            // rejects the request.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
            setCancelable(false)
            show()
        }
    }

    fun hideDialog() {
        // Dismisses whichever dialog is open and drops the reference; with none open it only
        // resets the field.
        dialog?.dismiss()
        dialog = null
    }
}
