/*
 * The two states a page can report: in the foreground or in the background.
 */
package com.tordatix.basic.enums

enum class PageState {
    FOREGROUND, BACKGROUND
}
