package com.tordatix.coin.ui.adapter

import androidx.annotation.DrawableRes

/**
 * One guide page: its picture, title and text.
 */
data class BannerData(@DrawableRes val res: Int, val title: String, val desc: String)
