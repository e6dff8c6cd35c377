/*
 * Reads the available-read value from the repository and emits it once, null included, in a cold
 * flow.
 */
package com.app.usecase.feed.database

import com.qp.domain.repositories.HomeFeedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AvailableReadUseCaseImpl(private val homeFeedRepository: HomeFeedRepository) :
    AvailableReadUseCase {
    override suspend fun execute(): Flow<Int?> {
        return flow { emit(homeFeedRepository.getAvailableReadFeed()) }
    }

}
