/*
 * Loads the stored draft videos from DatabaseRepository and emits them as one list each time the
 * flow is collected.
 */
package com.app.usecase.profile

import com.qp.domain.entities.database.DraftVideo
import com.qp.domain.repositories.DatabaseRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ProfileDraftVideoUseCaseImpl(private val databaseRepository: DatabaseRepository) :
    ProfileDraftVideoUseCase {

    override suspend fun execute(input: String): Flow<List<DraftVideo>> {
        return flow {
            // getDraftVideo takes no arguments, so the emitted list depends only on what the
            // database holds at collection time.
            emit(databaseRepository.getDraftVideo())
        }
    }

}
