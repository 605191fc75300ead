package com.tordatix.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel

/**
 * View model of a screen; it observes the lifecycle of the screen that creates it.
 */
open class BaseViewModel : ViewModel(), DefaultLifecycleObserver
