/*
 * Exposes AdUtil's four companion functions as extensions on BasicUtil and passes every argument
 * through unchanged. The defaults match AdUtil's own, so callers get the same sizes and colour
 * through either entry point.
 */
package com.tordatix.ktx

import android.graphics.Color
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.activity.ComponentActivity
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentActivity
import com.tordatix.base.utils.BasicUtil
import com.tordatix.topon.utils.AdUtil
import com.tordatix.utils.dp2px
import com.tordatix.utils.isDarkTheme
import com.tordatix.utils.top.getAppWidth

/**
 * preSuccess is passed into AdUtil's success parameter, so it follows AdUtil's rules for when
 * success runs.
 */
fun BasicUtil.adReward(
    context: FragmentActivity,
    @ColorInt color: Int = Color.parseColor(if (isDarkTheme()) "#ffffff" else "#000000"),
    moduleName: String? = null,
    preSuccess: (() -> Unit)? = null,
    fail: (() -> Unit)? = null,
    finish: () -> Unit,
) =
    AdUtil.adReward(context, color, moduleName, preSuccess, fail, finish)

fun BasicUtil.adInterstitial(context: ComponentActivity, moduleName: String? = null) =
    AdUtil.adInterstitial(context, moduleName)

/**
 * Banner sizes default to 320 by 50 and are passed on as plain numbers, with no dp conversion
 * here.
 */
fun BasicUtil.adBanner(
    context: ComponentActivity,
    frameLayout: FrameLayout,
    w: Int = 320,
    h: Int = 50,
    moduleName: String? = null,
) =
    AdUtil.adBanner(context, frameLayout, w, h, moduleName)

fun BasicUtil.adNative(
    context: ComponentActivity,
    viewGroup: ScrollView,
    w: Int = getAppWidth(),
    h: Int = 320.dp2px(),
    moduleName: String? = null,
) =
    AdUtil.adNative(context, viewGroup, w, h, moduleName)
