/*
 * Implements AllCategoriesUseCase by wrapping a single DiscoverRepository call in a flow.
 */
package com.app.usecase.discover

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.AllCategories
import com.qp.domain.entities.discover.DiscoverRequest
import com.qp.domain.repositories.DiscoverRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AllCategoriesUseCaseImpl(private val repository: DiscoverRepository) :
    AllCategoriesUseCase {
    override suspend fun execute(request: DiscoverRequest): Flow<ResultFromApi<AllCategories>> {
        // The flow is cold, so the repository is called only when the flow is collected, once per
        // collector, and it emits one result and then completes.
        return flow {
            emit(repository.getAllCategories(request))
        }
    }
}
