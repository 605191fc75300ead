package com.tordatix.topon.splash

/**
 * Outcome of one splash request; exactly one of these is called.
 */
interface OnAdSplashListener {
    fun onAdFinish()
    fun onAdFailed()
    /**
     * Called when the load outlasts the splash timeout, instead of onAdFailed.
     */
    fun onAdTimeOut()
}
