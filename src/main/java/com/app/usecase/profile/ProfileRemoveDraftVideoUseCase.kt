/*
 * Removes a draft video chosen by an Int input through DatabaseRepository and returns the
 * repository's String result directly, with no flow around it.
 */
package com.app.usecase.profile

import com.app.usecase.base.SuspendingUseCase
import com.qp.domain.repositories.DatabaseRepository

class ProfileRemoveDraftVideoUseCase(
    private val databaseRepository: DatabaseRepository
) :
    SuspendingUseCase<Int, String> {

    /**
     * Runs as soon as it is called, unlike the flow-based use cases, which wait for collection.
     */
    override suspend fun execute(input: Int): String {
        return databaseRepository.removeDraftVideo(input)
    }

}
