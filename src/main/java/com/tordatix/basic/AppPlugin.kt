package com.tordatix.basic

import android.app.Application

/**
 * An SDK set up by the app: onBeforeAgree runs at every start, onAgreePrivacy once the user has
 * agreed to the privacy policy.
 */
interface AppPlugin {
    /**
     * Both methods default to no-ops, so a plugin overrides only what it needs.
     */
    fun onBeforeAgree(app: Application) {}

    fun onAgreePrivacy(app: Application) {}
}
