/*
 * Implements CategoryWiseVideoUseCase by wrapping one DiscoverRepository call in a flow that emits
 * once.
 */
package com.app.usecase.discover

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.DiscoverInfo
import com.qp.domain.entities.discover.DiscoverRequest
import com.qp.domain.repositories.DiscoverRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CategoryWiseVideoUseCaseImpl(private val repository: DiscoverRepository) :
    CategoryWiseVideoUseCase {
    override suspend fun execute(request: DiscoverRequest): Flow<ResultFromApi<DiscoverInfo>> {
        // Collecting the flow twice calls the repository twice, because nothing is cached between
        // collections.
        return flow {
            emit(repository.getCategoryWiseVideo(request))
        }
    }
}
