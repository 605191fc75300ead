package com.tordatix.base.app

import com.tordatix.basic.AppPlugin

/**
 * Runs the plugins: each one's onBeforeAgree at start, and its onAgreePrivacy once the user has
 * agreed to the privacy policy.
 */
abstract class BaseApp : AgreeApplication() {

    private val plugins = mutableListOf<AppPlugin>()

    open fun addPlugin(plugins: MutableList<AppPlugin>) {}

    override fun onBeforeAgree() {
        // Plugins are collected here so they all exist before any onBeforeAgree runs;
        // onAgreePrivacy walks the same list.
        addPlugin(plugins)
        plugins.forEach { it.onBeforeAgree(this) }
    }

    override fun onAgreePrivacy() {
        plugins.forEach { it.onAgreePrivacy(this) }
    }
}
