/*
 * Holds an app name and a logo as LiveData; both stay empty until something posts values.
 */
package com.tordatix.base.view.vm

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import com.tordatix.base.BaseViewModel

class AboutVM : BaseViewModel() {
    val appName = MutableLiveData<String>()
    val appLogo = MutableLiveData<Drawable>()
}
