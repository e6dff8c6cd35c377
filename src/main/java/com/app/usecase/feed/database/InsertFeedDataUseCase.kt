/*
 * Saves feed data through the repository, passing the nullable parameter to saveFeedData without a
 * check, so the repository handles null.
 */
package com.app.usecase.feed.database

import com.app.usecase.base.SuspendingUseCase
import com.qp.domain.entities.database.FeedData
import com.qp.domain.repositories.HomeFeedRepository

class InsertFeedDataUseCase(private val homeFeedRepository: HomeFeedRepository) :
    SuspendingUseCase<FeedData?,Unit> {
    override suspend fun execute(parameter: FeedData?) {
        homeFeedRepository.saveFeedData(parameter)
    }
}
