/*
 * Builds a fresh consent dialog on every call, fills its title and linked text, and routes the two
 * buttons to the caller's callbacks. The dialog is not kept anywhere, so only its buttons close
 * it. The caller's theme hook runs last, after the text and listeners are set, so it can restyle
 * or override any of them before the dialog appears.
 */
package com.tordatix.base.view.dialog

import android.app.Dialog
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.rainy.base.R
import com.rainy.base.databinding.DialogPrivacyBinding
import com.tordatix.basic.AppConfig
import com.tordatix.utils.appName

/**
 * Asks for consent to the user agreement and the privacy policy; it can only be left by agreeing
 * or refusing.
 */
class PrivacyDialog {

    fun show(
        activity: FragmentActivity,
        theme: (DialogPrivacyBinding) -> Unit,
        onAgree: () -> Unit,
        onRefuse: () -> Unit
    ) {
        val binding = DataBindingUtil.inflate<DialogPrivacyBinding>(
            LayoutInflater.from(activity), R.layout.dialog_privacy, null, false
        )
        val dialog = Dialog(activity)
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        binding.tvTitle.text = "用户协议与隐私政策"
        binding.tvContent.text = Html.fromHtml(
            "欢迎使用$appName！$appName 由 ${AppConfig.getCompanyName()} 提供。使用前请阅读" +
                "<a href=\"${AppConfig.agreement}\">《用户协议》</a>与" +
                "<a href=\"${AppConfig.privacy}\">《隐私政策》</a>，同意后方可使用。",
            Html.FROM_HTML_MODE_LEGACY
        )
        // Without a link movement method the anchors parsed by fromHtml look like links but do not
        // react to taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgree.setOnClickListener {
            dialog.dismiss()
            onAgree()
        }
        binding.tvRefuse.setOnClickListener {
            dialog.dismiss()
            onRefuse()
        }
        theme(binding)
        dialog.show()
    }
}
