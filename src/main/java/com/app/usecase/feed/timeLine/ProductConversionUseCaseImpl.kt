/*
 * Implements the product conversion use case as a thin wrapper that forwards the request to
 * HomeFeedRepository.productConversion and emits its single result in a flow.
 */
package com.app.usecase.feed.timeLine

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.conversion.ProductConversion
import com.qp.domain.entities.feed.timeLine.ProductConversionRequest
import com.qp.domain.repositories.HomeFeedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ProductConversionUseCaseImpl(
    private val homeFeedRepository: HomeFeedRepository,
) : ProductConversionUseCase {
    override suspend fun execute(request: ProductConversionRequest): Flow<ResultFromApi<ProductConversion?>> {
        // The call is deferred until the flow is collected and runs once per collector, so
        // collecting twice sends the request twice.
        return flow { emit(homeFeedRepository.productConversion(request)) }
    }
}
