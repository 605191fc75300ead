/*
 * Supplies the base splash with its layout, ad container and progress display, and picks the next
 * screen from a stored flag.
 */
package com.tordatix.coin.ui.act

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.tordatix.base.view.act.splash.BaseChinaSplashAct
import com.tordatix.coin.R
import com.tordatix.coin.databinding.ActSplashBinding
import com.tordatix.utils.sp.spGetBoolean
import com.tordatix.utils.sp.spPutBoolean
import com.tordatix.utils.startAct

class SplashAct : BaseChinaSplashAct() {

    /**
     * Binds the view already set as content, so it must not be read before the content view
     * exists; the !! throws when that root carries no binding.
     */
    private val binding: ActSplashBinding by lazy {
        DataBindingUtil.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
    }

    override val adSplash: ViewGroup
        get() = binding.fl

    override fun getLayoutId(): Int = R.layout.act_splash

    override fun setLoadingProgress(progress: Int) {
        binding.progressBar.progress = progress
    }

    /**
     * The first launch shows the guide, later ones the main screen.
     */
    override fun goToMain() {
        if (spGetBoolean(KEY_GUIDE_SHOWN)) {
            startAct(MainAct::class.java)
        } else {
            // The flag is written before leaving, so every later launch skips the guide.
            spPutBoolean(KEY_GUIDE_SHOWN, true)
            startAct(FirstAct::class.java)
        }
        finish()
    }

    companion object {
        private const val KEY_GUIDE_SHOWN = "guide_shown"
    }
}
