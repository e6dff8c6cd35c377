/*
 * Persists changes to a saved draft video by handing it straight to the database repository and
 * returning nothing.
 */
package com.app.usecase.creator

import com.app.usecase.base.SuspendingUseCase
import com.qp.domain.entities.database.DraftVideo
import com.qp.domain.repositories.DatabaseRepository

class UpdateDraftVideoUseCase(
    private val databaseRepository: DatabaseRepository
) : SuspendingUseCase<DraftVideo, Unit> {

    override suspend fun execute(input: DraftVideo) {
        databaseRepository.updateDraftVideo(input)
    }
}
