package com.tordatix.base.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tordatix.utils.Utils
import com.tordatix.utils.startFromTop
import com.tordatix.utils.toast

/**
 * Opens this app's page in the market; once the observed screen comes back from it, the review
 * counts as done and onUnlock runs.
 */
class GoodUtil(private val onUnlock: () -> Unit) : DefaultLifecycleObserver {

    private var opened = false
    private var left = false

    /**
     * Opens the market as soon as it is created; without a market app, opened stays false and
     * onUnlock never runs.
     */
    init {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${Utils.app.packageName}"))
        try {
            startFromTop(intent)
            opened = true
        } catch (e: ActivityNotFoundException) {
            toast("未找到应用市场")
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // Any stop after a successful open counts as having left for the market.
        left = opened
    }

    override fun onResume(owner: LifecycleOwner) {
        if (left) {
            // Removed first, so the unlock runs only once.
            owner.lifecycle.removeObserver(this)
            onUnlock()
        }
    }
}
