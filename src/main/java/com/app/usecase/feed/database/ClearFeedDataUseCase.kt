/*
 * Clears stored feed data through the repository as a suspending call with no result.
 */
package com.app.usecase.feed.database

import com.app.usecase.base.SuspendingUseCase
import com.qp.domain.repositories.HomeFeedRepository

class ClearFeedDataUseCase(private val homeFeedRepository: HomeFeedRepository) :
    SuspendingUseCase<Boolean,Unit> {
    override suspend fun execute(parameter: Boolean) {
        homeFeedRepository.clearFeed()
    }
}
