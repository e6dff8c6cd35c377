/*
 * Loads a video feed page by passing just limit and offset from FeedParams to HomeFeedRepository;
 * the cold flow emits one result per collection.
 */
package com.app.usecase.feed

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.FeedParams
import com.qp.domain.entities.feed.HomeFeed
import com.qp.domain.repositories.HomeFeedRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FeedVideoUseCaseImpl(private val homeFeedRepository: HomeFeedRepository) : FeedVideoUseCase {

    override suspend fun execute(parameters: FeedParams): Flow<ResultFromApi<HomeFeed>> {
        return flow { emit(homeFeedRepository.getFeedVideo(parameters.limit, parameters.offset)) }
    }
}
