/*
 * Fetches category widgets from the curation repository by a string id and wraps the result in a
 * cold flow that emits one value.
 */
package com.app.usecase.curation

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.curation.WidgetResponse
import com.qp.domain.repositories.CurationRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CurationByIdCategoryUseCaseImpl(val repository: CurationRepository) : CurationByIdCategoryUseCase {
    /**
     * The repository call runs each time the flow is collected, not when execute is called.
     */
    override suspend fun execute(params: String): Flow<ResultFromApi<WidgetResponse>> = flow {
        emit(repository.getCurationByIdForCategories(params))
    }
}
