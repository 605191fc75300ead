package com.tordatix.topon.bean

import android.view.ViewGroup

/**
 * A splash request: the placement id and the container the ad fills.
 */
data class AdSplashBean(val topOn: String, val adSplashParent: ViewGroup)
