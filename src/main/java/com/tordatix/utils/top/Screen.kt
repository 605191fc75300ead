package com.tordatix.utils.top

import com.tordatix.utils.Utils

/**
 * Width of the app window in pixels.
 */
fun getAppWidth(): Int = Utils.app.resources.displayMetrics.widthPixels
