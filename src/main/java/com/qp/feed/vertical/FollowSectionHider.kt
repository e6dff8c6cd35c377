/*
 * Three seconds after starting, hides the follow section while keeping its layout space, and
 * clears followPending.
 */
package com.qp.feed.vertical

import android.view.View
import com.qp.presentation.player.Constants
import kotlinx.coroutines.delay

class FollowSectionHider(
    private val feed: PlayerFragment
) {

    suspend fun run() {
        delay(Constants.FOLLOW_BTN_DELAY)
        feed.binding?.followSection?.visibility = View.INVISIBLE
        feed.followPending = false
    }

}
