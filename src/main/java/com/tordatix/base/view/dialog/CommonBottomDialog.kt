package com.tordatix.base.view.dialog

import androidx.fragment.app.FragmentActivity
import com.rainy.base.R
import com.rainy.base.databinding.DialogCommonBottomBinding
import com.tordatix.dialog.bottomDialog

/**
 * A bottom dialog with a title, a text and cancel / confirm buttons; init fills it in, and either
 * button closes it before its callback runs.
 */
class CommonBottomDialog {

    /**
     * cancel defaults to a no-op. init runs before the button listeners are set, so any click
     * listener it puts on btnCancel or btnOk is replaced.
     */
    fun show(
        activity: FragmentActivity,
        init: (DialogCommonBottomBinding) -> Unit,
        cancel: () -> Unit = {},
        ok: () -> Unit
    ) {
        bottomDialog {
            setRadius(16f)
            setLayout(R.layout.dialog_common_bottom)
            setAction<DialogCommonBottomBinding> { binding, dialog ->
                init(binding)
                binding.btnCancel.setOnClickListener {
                    // dialog is nullable in setAction's type, although BottomDialog.show always
                    // passes the dialog it built.
                    dialog?.dismiss()
                    cancel()
                }
                binding.btnOk.setOnClickListener {
                    dialog?.dismiss()
                    ok()
                }
            }
        }.show(activity)
    }
}
