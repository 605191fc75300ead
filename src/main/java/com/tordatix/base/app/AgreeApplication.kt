/*
 * Application base that holds back work until the privacy policy is accepted. In the main process
 * only, it initializes Utils and calls onBeforeAgree. It then calls onAgreePrivacy at once if
 * AppStatus already records agreement, or otherwise when privacyStatus delivers true.
 */
package com.tordatix.base.app

import android.app.Application
import com.tordatix.base.utils.AppStatus
import com.tordatix.log.KLog
import com.tordatix.utils.Utils
import com.tordatix.utils.isMainProcess

abstract class AgreeApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        if (!isMainProcess(this)) {
            KLog.i("is not main process")
            return
        }
        KLog.i("application create")
        Utils.init(this)
        onBeforeAgree()
        with(AppStatus) {
            if (isAgree()) {
                onAgreePrivacy()
            } else {
                // The observer stays registered, so every true value it receives calls
                // onAgreePrivacy again.
                privacyStatus.observeForever {
                    if (it) {
                        onAgreePrivacy()
                    }
                }
            }
        }
    }

    //隐私协议同意前调用
    abstract fun onBeforeAgree()

    //隐私协议同意后调用
    abstract fun onAgreePrivacy()
}
