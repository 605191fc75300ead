/*
 * Checks two BasicUtil conditions before passing each ad request to TopOnManager. If isPure() is
 * true, every ad is blocked. If moduleName is not null, it must also pass isEnableConfigWithKey.
 * When a request is blocked, banner and native containers are hidden through
 * ViewBindingAdapter.gone, and reward calls finish() at once, so callers continue as though the ad
 * had ended. Reward requests also show a LoadDialog, which is hidden on resume or when the ad
 * fails to load.
 */
package com.tordatix.topon.utils

import android.graphics.Color
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.activity.ComponentActivity
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.dialog.LoadDialog
import com.tordatix.databinding.view.ViewBindingAdapter
import com.tordatix.topon.TopOnManager
import com.tordatix.utils.dp2px
import com.tordatix.utils.isDarkTheme
import com.tordatix.utils.toast
import com.tordatix.utils.top.getAppWidth

class AdUtil {
    companion object {
        /**
         * A blocked interstitial returns quietly with nothing shown, and a null moduleName skips
         * the config check.
         */
        fun adInterstitial(context: ComponentActivity, moduleName:String? = null) =
            BasicUtil.run{
                if (isPure())
                    return
                if (moduleName != null) {
                    if (!isEnableConfigWithKey(moduleName))
                        return
                }
                TopOnManager.adInterstitial(context)
            }

        fun adBanner(
            context: ComponentActivity,
            frameLayout: FrameLayout,
            w: Int = 320,
            h: Int = 50,
            moduleName:String? = null) =
            BasicUtil.run{
                // Hiding the container keeps an empty ad slot from taking up space in the layout.
                if (isPure()) {
                    ViewBindingAdapter.gone(frameLayout, true)
                    return
                }
                if (moduleName != null) {
                    if (!isEnableConfigWithKey(moduleName)) {
                        ViewBindingAdapter.gone(frameLayout, true)
                        return
                    }
                }
                TopOnManager.adBanner(context, frameLayout, w, h)
            }

        fun adNative(
            context: ComponentActivity,
            viewGroup: ScrollView,
            w:Int = getAppWidth(),
            h:Int = 320.dp2px(),
            moduleName:String? = null) =
            BasicUtil.run {
                // When the request is blocked, the ScrollView itself is hidden. Its height default
                // is 320 dp converted to pixels.
                if (isPure()) {
                    ViewBindingAdapter.gone(viewGroup, true)
                    return
                }
                if (moduleName != null) {
                    if (!isEnableConfigWithKey(moduleName)) {
                        ViewBindingAdapter.gone(viewGroup, true)
                        return
                    }
                }

                TopOnManager.adNative(context, h, viewGroup)
            }

        /**
         * color tints the loading dialog: white in the dark theme and black otherwise.
         */
        fun adReward(
            context: FragmentActivity,
            @ColorInt color: Int = Color.parseColor(if (isDarkTheme()) "#ffffff" else "#000000"),
            moduleName:String? = null,
            success:(() -> Unit)? = null,
            fail:(() -> Unit)? = null,
            finish: () -> Unit) =
            BasicUtil.run {
                // finish() still runs when the request is blocked, so the caller's follow-up step
                // is never left waiting.
                if (isPure()){
                    finish()
                    return
                }
                if (moduleName != null) {
                    if (!isEnableConfigWithKey(moduleName)) {
                        finish()
                        return
                    }
                }

                val loadDialog = LoadDialog()
                // Hide the loading dialog once the activity comes back to the foreground
                context.lifecycle.addObserver(object : DefaultLifecycleObserver{
                    override fun onResume(owner: LifecycleOwner) {
                        loadDialog.hideDialog()
                    }
                })
                // Because the observer is registered before the dialog shows, any later onResume
                // of this activity hides the dialog.
                loadDialog.showDialog(context, color)

                // jump calls finish(). fail runs success when it is given, and because invoke then
                // yields Unit, the toast appears only when success is null. useless hides the
                // dialog, shows a load-failure toast and then calls fail.
                TopOnManager.adReward(context,
                    jump = {
                    finish()
                }, fail = {success?.invoke() ?: toast("需要观看完整视频才行哦～")
                }, useless = {
                    loadDialog.hideDialog()
                    toast("广告加载失败,请重新尝试")
                    fail?.invoke()
                })
        }
    }
}
