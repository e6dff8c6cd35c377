/*
 * Loads widget detail for the given category params through the repository and exposes it as a
 * flow.
 */
package com.app.usecase.curation

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.curation.WidgetDetailResponse
import com.qp.domain.entities.feed.timeLine.CategoryParams
import com.qp.domain.repositories.CurationRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CurationByIdUseCaseImpl(val repository: CurationRepository) : CurationByIdUseCase {
    override suspend fun execute(params: CategoryParams): Flow<ResultFromApi<WidgetDetailResponse>> = flow {
        // Emits once per collection; a failure thrown by the repository is not caught here and
        // reaches the collector.
        emit(repository.getCurationById(params))
    }
}
