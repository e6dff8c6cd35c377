/*
 * Fetches parsed curation widgets for discover params through a cold flow, the typed counterpart
 * of the string use case.
 */
package com.app.usecase.curation

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.curation.WidgetResponse
import com.qp.domain.entities.discover.DiscoverParams
import com.qp.domain.repositories.CurationRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CurationUseCaseImpl(val repository: CurationRepository) : CurationUseCase {
    /**
     * execute itself does no I/O; the repository is called only when the flow is collected.
     */
    override suspend fun execute(params: DiscoverParams): Flow<ResultFromApi<WidgetResponse>> = flow {
        emit(repository.getCurationData(params))
    }
}
