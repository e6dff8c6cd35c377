/*
 * After a 300 ms pause, writes a comment count into the current video's data and its on-screen
 * counter, then updates the shared DataHolder flag.
 */
package com.qp.feed.vertical

import com.qp.base.presentation.constants.DataHolder
import kotlinx.coroutines.delay
import timber.log.Timber

class CommentCountUpdater(
    private val count: Int,
    private val feed: PlayerFragment
) {

    suspend fun run() {
        delay(300)
        Timber.d("updatedCount B =>  " + count + " " + feed.binding + " " + feed.videoInfo)
        // Negative counts clamp to zero, so -3 shows as 0.
        val countN = if (count > 0) count else 0
        feed.videoInfo?.commentCount = countN
        feed.binding?.qpFeedEndContainer?.qpFeedCommentCount?.text = countN.toString()
        DataHolder.isBindingActive = feed.binding != null && feed.videoInfo != null
    }

}
