/*
 * Forwards user-event view states to VideoDetailActivity.onVideoProductViewState; the handler only
 * holds the activity and adds no logic.
 */
package com.qp.presentation.activities

import com.qp.presentation.viewstate.UserEventViewState

internal class ProductEventStateHandler(
        private val activity: VideoDetailActivity
) : suspend (UserEventViewState) -> Unit {

    override suspend fun invoke(eventVs: UserEventViewState) {
        activity.onVideoProductViewState(eventVs)
    }
}
