package com.tordatix.base.view.vm

import androidx.lifecycle.MutableLiveData

/**
 * Signals shared between screens.
 */
object CommonShareVM {
    /**
     * Set by the splash of a hot start: the main screen shows an interstitial on its next resume.
     */
    val adInsertFromHot = MutableLiveData(false)

    /**
     * Set when another screen opened: the main screen shows an interstitial when it comes back.
     */
    val adInsertOtherActFrom = MutableLiveData(false)
}
