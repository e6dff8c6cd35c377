/*
 * Triggers the repository's read-status update as a suspending call that returns nothing once the
 * update completes.
 */
package com.app.usecase.feed.database

import com.app.usecase.base.SuspendingUseCase
import com.qp.domain.repositories.HomeFeedRepository

class ReadFeedUseCase(private val homeFeedRepository: HomeFeedRepository) :
    SuspendingUseCase<Int,Unit> {
    override suspend fun execute(parameter: Int) {
        homeFeedRepository.updateReadStatus()
    }
}
