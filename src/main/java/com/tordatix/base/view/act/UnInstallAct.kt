package com.tordatix.base.view.act

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import com.rainy.base.R
import com.tordatix.base.BaseAct

/**
 * Opened from the uninstall shortcut: its button leads to this app's system details page, where
 * the app can be uninstalled.
 */
class UnInstallAct : BaseAct() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_uninstall)
        findViewById<android.view.View>(R.id.btn_uninstall).setOnClickListener {
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")))
        }
    }
}
