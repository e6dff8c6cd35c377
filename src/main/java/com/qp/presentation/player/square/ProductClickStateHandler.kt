/*
 * Hands each user event state to the fragment's product click handler, suspending until done.
 */
package com.qp.presentation.player.square

import com.qp.presentation.viewstate.UserEventViewState

internal class ProductClickStateHandler(
    private val fragment: SubFeedFragment,
) {
    suspend operator fun invoke(state: UserEventViewState) =
        fragment.productClickEvent(state)
}
