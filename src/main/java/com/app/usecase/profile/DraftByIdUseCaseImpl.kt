/*
 * Looks up one draft through DatabaseRepository.getDraftById and emits it in a cold Flow.
 */
package com.app.usecase.profile

import com.qp.domain.entities.database.DraftVideo
import com.qp.domain.repositories.DatabaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DraftByIdUseCaseImpl(val databaseRepository: DatabaseRepository):DraftByIdUseCase {

    override suspend fun execute(draftId: Int): Flow<DraftVideo?> {
        // The explicit type argument keeps the element type as the DraftVideo? that the interface
        // requires.
        return flow<DraftVideo?> {
            emit(databaseRepository.getDraftById(draftId))
        }
    }

}
