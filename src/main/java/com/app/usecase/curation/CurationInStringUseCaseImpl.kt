/*
 * Fetches curation data as a raw string for discover params and delivers it through a cold flow.
 */
package com.app.usecase.curation

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.DiscoverParams
import com.qp.domain.repositories.CurationRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CurationInStringUseCaseImpl(val repository: CurationRepository) : CurationInStringUseCase {
    override suspend fun execute(params: DiscoverParams): Flow<ResultFromApi<String>> =
        flow {
            // Exactly one value is emitted, then the flow completes.
            emit(repository.getCurationDataInString(params))
        }
}
