/*
 * Passes the Boolean flag straight to the repository's getFeedData and emits its nullable result
 * once.
 */
package com.app.usecase.feed.database

import com.qp.domain.entities.database.FeedData
import com.qp.domain.repositories.HomeFeedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FeedDataUseCaseImpl(private val homeFeedRepository: HomeFeedRepository) : FeedDataUseCase {
    override suspend fun execute(param: Boolean): Flow<FeedData?> {
       // Lazy: the lookup repeats on every collection of the returned flow.
       return flow { emit(homeFeedRepository.getFeedData(param)) }
    }
}
