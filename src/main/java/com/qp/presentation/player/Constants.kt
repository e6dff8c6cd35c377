/*
 * Shared player constants: two delay values and a string key named VIDEO_LIST.
 */
package com.qp.presentation.player

object Constants {
    const val FOLLOW_BTN_DELAY = 3000L
    const val delayTimeForView = 2
    const val VIDEO_LIST = "VIDEO_LIST"
}
