/*
 * Shows a crash screen with the app name and logo through an AboutVM that doDataBind binds to the
 * layout. Tapping the error text finds the most recently modified .log file in CrashApp's crash
 * directory. It then sends that file's full text through EmailUtil's template, together with the
 * configured email, channel and user id.
 */
package com.tordatix.base.view.act

import android.view.View
import com.rainy.base.R
import com.rainy.base.databinding.ActErrorBinding
import com.tordatix.base.config.AppConfig
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.act.base.BaseMVVMActivity
import com.tordatix.base.view.app.CrashApp
import com.tordatix.base.view.vm.AboutVM
import com.tordatix.databinding.view.ViewBindingAdapter
import com.tordatix.log.KLog
import com.tordatix.utils.EmailUtil
import com.tordatix.utils.appLogo
import com.tordatix.utils.appName
import java.io.File

class ErrorAct : BaseMVVMActivity<ActErrorBinding, AboutVM>() {

    override fun getContentViewId(): Int {
        return R.layout.act_error
    }

    override fun getPageName(): String {
        return "CRASH界面"
    }

    override fun onCreate() {
        viewModel.appName.value = appName
        viewModel.appLogo.value = appLogo

        ViewBindingAdapter.setOnClickAnim(binding.errorText) {
            sendCrashLog(it)
        }
    }

    override fun createViewModel(): AboutVM {
        return AboutVM()
    }


    override fun doDataBind() {
        binding.aboutVM = viewModel
    }

    /**
     * Returning false keeps this screen from raising the main screen's interstitial signal.
     */
    override fun isAdInsertAd(): Boolean {
        return false
    }

    private fun sendCrashLog(view: View) {
        // 查找日志文件
        val filePath = CrashApp.getCrashPath()
        KLog.i("日志位置:$filePath")
        val dir = File(filePath)
        // A path that is missing or that points to a file ends with only a log line and no email.
        if (dir.exists() && dir.isDirectory) {
            //按修改时间倒序排列日志文件
            val logFiles = dir.listFiles { file ->
                file.isFile && file.name.endsWith(".log", true)
            }?.sortedByDescending { it.lastModified() }

            if (logFiles.isNullOrEmpty()) {
                KLog.e("目录中没有找到 .log 文件")
                return
            }
            // After the descending sort, the first file is the one modified most recently.
            val logFile = logFiles.first()
            KLog.i("正在读取文件: ${logFile.absolutePath}")
            // Reads the whole file into one string as UTF-8, which is Kotlin's default for
            // readText.
            val content = logFile.readText()

            //发送调试记录
            EmailUtil.sendWithTem(
                email = AppConfig.email,
                channel = AppConfig.channel,
                userId = BasicUtil.userId,
                title = "🐛闪退反馈",
                content = content
            )
        } else {
            KLog.e("路径无效或不是目录: $filePath")
        }
    }

}
