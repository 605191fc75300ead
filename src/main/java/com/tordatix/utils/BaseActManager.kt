package com.tordatix.utils

import android.app.Activity

/**
 * Hooks that BaseAct runs on every activity it creates.
 */
object BaseActManager {
    /**
     * A plain list, so a hook added twice is kept twice.
     */
    val observerCreate = mutableListOf<(Activity) -> Unit>()
}
