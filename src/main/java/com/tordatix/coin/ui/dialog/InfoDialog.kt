/*
 * Looks up the given text through RyRubbishVM, and when the lookup's block runs, opens a rounded
 * bottom dialog bound to that view model; the failed callback goes straight to this outer lookup.
 */
package com.tordatix.coin.ui.dialog

import androidx.fragment.app.FragmentActivity
import com.tordatix.coin.R
import com.tordatix.coin.databinding.DialogInfoBinding
import com.tordatix.coin.vm.RyRubbishVM
import com.tordatix.dialog.bottomDialog

class InfoDialog {

    fun showDialog(
            context: FragmentActivity,
            ryRubbishVM: RyRubbishVM,
            info: String,
            dismiss: (() -> Unit),
            failed: (() -> Unit),
    ) {
        ryRubbishVM.performSearch(info, {
            bottomDialog {
                setRadius(30F)
                setLayout(R.layout.dialog_info)
                doOnDismiss(dismiss)
                setAction<DialogInfoBinding> { binding, dialog ->
                    binding.setVm(ryRubbishVM)
                    binding.setLifecycleOwner(context)
                    // Repeats the lookup once the binding exists; on failure it closes the open
                    // dialog first and then calls failed.
                    ryRubbishVM.performSearch(info, failed = { dialog?.dismiss();failed() })
                }
            }.show(context)
        }, failed)


    }
}
