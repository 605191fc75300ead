package com.tordatix.base.view.dialog

import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.rainy.base.R
import com.tordatix.dialog.roundTop
import com.tordatix.dialog.showAtBottom

/**
 * Lists the refund reasons of dialog_tuikuan; a tap closes it and hands back that reason's text.
 */
class TuiKuanDialog {

    fun show(activity: FragmentActivity, onSelect: (String) -> Unit) {
        val root = LayoutInflater.from(activity).inflate(R.layout.dialog_tuikuan, null)
        val dialog = Dialog(activity)
        dialog.setContentView(root)
        root.roundTop(16f)
        dialog.showAtBottom()
        root.findViewById<ViewGroup>(R.id.ll_reasons).children.filterIsInstance<TextView>().forEach { reason ->
            reason.setOnClickListener {
                dialog.dismiss()
                onSelect(reason.text.toString())
            }
        }
        dialog.show()
    }
}
