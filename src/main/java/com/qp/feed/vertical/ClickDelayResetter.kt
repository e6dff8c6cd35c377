/*
 * One second after starting, clears the fragment's click-delay flag at the given index.
 */
package com.qp.feed.vertical

import kotlinx.coroutines.delay

class ClickDelayResetter(
    private val feed: PlayerFragment,
    private val index: Int
) {

    suspend fun run() {
        delay(1000)
        feed.clickDelayFlags[index] = false
    }

}
