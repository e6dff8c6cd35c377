/*
 * Turns the creator repository's auto-suggestion request into a cold flow that emits a single
 * result.
 */
package com.app.usecase.creator

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.creator.CreatorParams
import com.qp.domain.entities.creator.autoSuggestion.AutoSuggestionInfo
import com.qp.domain.repositories.CreatorRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AutoSuggestionUseCaseImpl(repo: CreatorRepository) : AutoSuggestionUseCase {
    private val repository = repo

    override suspend fun execute(params: CreatorParams): Flow<ResultFromApi<AutoSuggestionInfo>> {
        return flow {
            // The repository is called only when the flow is collected, and again on every new
            // collection, since nothing is cached here.
            emit(repository.getAutoSuggestion(params))
        }
    }
}
