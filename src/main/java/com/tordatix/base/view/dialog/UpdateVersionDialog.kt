/*
 * Shows an app-update prompt in a bound dialog and, when the user taps update, downloads a release
 * APK while reporting progress in that same dialog. show sets the dialog's size and layout and
 * wires its buttons. The update tap hands the dialog's binding to startDownLoad, whose listener
 * writes progress and error state back into those views.
 */
package com.tordatix.base.view.dialog

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.rainy.base.R
import com.rainy.base.databinding.DialogUpdateTypeBinding
import com.tordatix.databinding.view.ViewBindingAdapter
import com.tordatix.dialog.bindDialog
import com.tordatix.log.KLog
import com.tordatix.utils.toast
import downloadlistener.DownloadListener
import apkdownload.ApkDownloader
import java.io.File

class UpdateVersionDialog {
    fun show(context: FragmentActivity) {
        bindDialog {
            heightScale = 0.65f
            widthScale = 0.9f
            setLayout(R.layout.dialog_update_type)
            setAction { binding: DialogUpdateTypeBinding, dialog: Dialog? ->
                ViewBindingAdapter.gone(binding.llProgress, true)
                ViewBindingAdapter.gone(binding.tvUpdate, false)
                binding.tvContent.text = """
                    1、优化细节和体验，更加稳定
                    2、引入大量优质用户
                    3、修复已知bug
                    4、风格修改
                """.trimIndent()
                ViewBindingAdapter.setOnClickAnim(binding.tvUpdate) {
                    // The activity passed to show is handed on to the downloader builder.
                    startDownLoad(binding, context)
                }
                ViewBindingAdapter.setOnClickAnim(binding.ivClose) {
                    // dialog is nullable, so dismiss is skipped when no dialog was supplied.
                    dialog?.dismiss()
                }
                binding.tvVersion.text = "v1.0.2"
            }
        }.show(context)
    }

    private fun startDownLoad(binding: DialogUpdateTypeBinding, activity: FragmentActivity) {
        // Puts the progress row in place of the update button while the download runs, reversing
        // the setup done in show.
        ViewBindingAdapter.gone(binding.llProgress, false)
        ViewBindingAdapter.gone(binding.tvUpdate, true)
        ApkDownloader.Builder(activity).url("https://apk.example/apk/app-release_231_jiagu_sign.apk")
            .build().setListener(object : DownloadListener {
                override fun onCancel() {

                }

                override fun onDownloading(isDownloading: Boolean) {

                }

                override fun onError(e: Exception) {
                    // Restores the initial layout so the user can tap update again, which builds
                    // and starts a fresh ApkDownloader.
                    ViewBindingAdapter.gone(binding.llProgress, true)
                    ViewBindingAdapter.gone(binding.tvUpdate, false)
                    toast("下载失败，请重试")
                }

                override fun onFinish(file: File) {
                }

                override fun onProgress(downloaded: Long, total: Long, isResumed: Boolean) {
                    KLog.i("progress:" + downloaded + " total:" + total)
                    // max is reset from total on every callback, so downloaded 5,000,000 of total
                    // 10,000,000 shows the bar half full.
                    binding.progress.max = total.toInt()
                    binding.progress.progress = downloaded.toInt()
                }

                override fun onStart(url: String?) {

                }
            }).start()
    }
}
