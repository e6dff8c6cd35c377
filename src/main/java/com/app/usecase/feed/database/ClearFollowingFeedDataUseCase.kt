/*
 * Implements the suspending use-case contract with a Boolean input and no result, taking the home
 * feed repository at construction.
 */
package com.app.usecase.feed.database

import com.app.usecase.base.SuspendingUseCase
import com.qp.domain.repositories.HomeFeedRepository

class ClearFollowingFeedDataUseCase(homeFeedRepository: HomeFeedRepository) :
    SuspendingUseCase<Boolean,Unit> {
    override suspend fun execute(parameter: Boolean) {
    }
}
