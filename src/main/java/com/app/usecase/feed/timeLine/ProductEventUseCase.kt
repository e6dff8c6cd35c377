/*
 * Declares the product event use case: a ProductEventRequest yields a flow of optional
 * VideoUserEvent results, the same result type as the event action use case.
 */
package com.app.usecase.feed.timeLine

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.event.VideoUserEvent
import com.qp.domain.entities.feed.timeLine.ProductEventRequest
import kotlinx.coroutines.flow.Flow

interface ProductEventUseCase :
    UseCase<ProductEventRequest, Flow<ResultFromApi<VideoUserEvent?>>>
