package com.tordatix.base.view.act

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.rainy.base.R
import com.rainy.base.databinding.ActUninstallBinding
import com.tordatix.base.view.act.base.BaseMVVMActivity
import com.tordatix.viewmodel.DefaultVM

/**
 * Opened from the uninstall shortcut: its button leads to this app's system details page, where
 * the app can be uninstalled.
 */
class UnInstallAct : BaseMVVMActivity<ActUninstallBinding, DefaultVM>() {

    override fun getContentViewId(): Int {
        return R.layout.act_uninstall
    }

    override fun createViewModel(): DefaultVM {
        return DefaultVM()
    }

    /**
     * The layout has no variables, so there is nothing to bind.
     */
    override fun doDataBind() {
    }

    override fun onCreate() {
        binding.btnUninstall.setOnClickListener {
            // The package: scheme with this package name opens this app's page rather than the
            // general settings list.
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")))
        }
    }
}
