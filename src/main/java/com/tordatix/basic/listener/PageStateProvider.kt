/*
 * Implemented by a page to report whether it is in the foreground or the background.
 */
package com.tordatix.basic.listener

import com.tordatix.basic.enums.PageState

interface PageStateProvider {
    val pageState: PageState
}
