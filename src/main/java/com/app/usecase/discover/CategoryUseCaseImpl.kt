/*
 * Implements CategoryUseCase by emitting the category result from DiscoverRepository through a
 * cold flow that emits one item.
 */
package com.app.usecase.discover

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.DiscoverInfo
import com.qp.domain.entities.discover.DiscoverRequest
import com.qp.domain.repositories.DiscoverRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CategoryUseCaseImpl(private val repository: DiscoverRepository) :
    CategoryUseCase {
    /**
     * Calling execute does no work by itself, even though it is a suspend function; the repository
     * is called only when the returned flow is collected.
     */
    override suspend fun execute(request: DiscoverRequest): Flow<ResultFromApi<DiscoverInfo>> {
        return flow {
            emit(repository.getCategories(request))
        }
    }
}
