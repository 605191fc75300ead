/*
 * Holds the voice-search prompt as LiveData and asks for microphone permission through
 * XXPermissions, with a description shown to the user. The follow-up action runs only once every
 * requested permission is granted.
 */
package com.tordatix.coin.vm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.tordatix.base.BaseViewModel
import com.tordatix.utils.toast
import permissions.OnPermissionCallback
import permissions.XXPermissions
import permissionui.PermissionDescription

class AsrVM : BaseViewModel() {

    /**
     * The same literal is written back by reset(), so a change here must be repeated there.
     */
    val recordInfo = MutableLiveData("请告诉我，\n你想搜索什么？")

    fun requestPermission(context: FragmentActivity, actionNext: () -> Unit) {
        XXPermissions.with(context)
                .permission(arrayListOf("android.permission.RECORD_AUDIO"))
                .description(PermissionDescription("访问您的录音权限,以方便您处理翻译等功能"))
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        // On a partial grant the user sees a toast and actionNext is skipped.
                        if (!allGranted) {
                            toast("获取部分权限成功，但部分权限未正常授予")
                            return
                        }
                        actionNext()
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        // A toast shows only when the user can still be asked again; a permanent
                        // denial is silent.
                        if (!doNotAskAgain) {
                            toast("获取权限失败")
                        }
                    }
                })
    }

    fun reset() {
        recordInfo.value = "请告诉我，\n你想搜索什么？"
    }

}
