/*
 * Clears stored draft videos through DatabaseRepository.clearDraft, directly inside execute, and
 * returns nothing.
 */
package com.app.usecase.profile

import com.app.usecase.base.NoInputUseCase
import com.qp.domain.repositories.DatabaseRepository

class ClearDraftVideosUseCase(val databaseRepository: DatabaseRepository):NoInputUseCase<Unit> {

    override suspend fun execute() {
        databaseRepository.clearDraft()
    }

}
