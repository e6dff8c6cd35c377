/*
 * Saves a draft video through the creator repository as a suspending call that returns nothing.
 */
package com.app.usecase.creator

import com.app.usecase.base.SuspendingUseCase
import com.qp.domain.entities.database.DraftVideo
import com.qp.domain.repositories.CreatorRepository

class InsertDraftVideoUseCase(creatorRepository: CreatorRepository) :
    SuspendingUseCase<DraftVideo, Unit> {

    private val repository = creatorRepository

    override suspend fun execute(params: DraftVideo) {
        // Runs at once in the caller's coroutine, and no flow wraps it.
        repository.insertDraftVideo(params)
    }
}
