/*
 * Loads a carousel feed by unpacking the request into limit, offset, type and id and passing them
 * to HomeFeedRepository in a one-shot cold flow.
 */
package com.app.usecase.feed

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.CarouselFeedRequest
import com.qp.domain.entities.feed.HomeFeed
import com.qp.domain.repositories.HomeFeedRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CarouselFeedUseCaseImpl(private val homeFeedRepository: HomeFeedRepository) : CarouselFeedUseCase {

    override suspend fun execute(request: CarouselFeedRequest): Flow<ResultFromApi<HomeFeed>> {
        // Arguments are positional, so they must stay in getCarouselFeed's order: limit, offset,
        // type, id.
        return flow { emit(homeFeedRepository.getCarouselFeed(request.limit, request.offset, request.type, request.id)) }
    }
}
