/*
 * Opens a bottom dialog with 16 dp rounded top corners and wires a tap listener to each reason
 * row; the tapped row's text is what the caller receives.
 */
package com.tordatix.base.view.dialog

import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.rainy.base.R
import com.rainy.base.databinding.DialogTuikuanBinding
import com.tordatix.dialog.bottomDialog

/**
 * Lists the refund reasons of dialog_tuikuan; a tap closes it and hands back that reason's text.
 */
class TuiKuanDialog {

    fun show(activity: FragmentActivity, onSelect: (String) -> Unit) {
        bottomDialog {
            setRadius(16f)
            setLayout(R.layout.dialog_tuikuan)
            // Only direct TextView children of llReasons are wired; a TextView nested inside
            // another group gets no listener.
            setAction<DialogTuikuanBinding> { binding, dialog ->
                binding.llReasons.children.filterIsInstance<TextView>().forEach { reason ->
                    reason.setOnClickListener {
                        dialog?.dismiss()
                        onSelect(reason.text.toString())
                    }
                }
            }
        }.show(activity)
    }
}
