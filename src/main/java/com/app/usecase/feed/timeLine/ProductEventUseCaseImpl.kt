/*
 * Forwards a ProductEventRequest to HomeFeedRepository.productEvent and emits the returned result
 * through a cold flow, following the pattern of the other feed use cases.
 */
package com.app.usecase.feed.timeLine

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.event.VideoUserEvent
import com.qp.domain.entities.feed.timeLine.ProductEventRequest
import com.qp.domain.repositories.HomeFeedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ProductEventUseCaseImpl(
    private val homeFeedRepository: HomeFeedRepository,
) : ProductEventUseCase {
    override suspend fun execute(request: ProductEventRequest): Flow<ResultFromApi<VideoUserEvent?>> {
        // Nothing runs until collection, each collector repeats the repository call, and a thrown
        // exception ends the flow without emitting a value.
        return flow { emit(homeFeedRepository.productEvent(request)) }
    }
}
