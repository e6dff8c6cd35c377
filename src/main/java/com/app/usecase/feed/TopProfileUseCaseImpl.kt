/*
 * Wraps getTopProfiles in a cold flow that runs the call and emits its one result per collection.
 */
package com.app.usecase.feed

import com.qp.domain.repositories.HomeFeedRepository
import kotlinx.coroutines.flow.flow

class TopProfileUseCaseImpl(private val homeFeedRepository: HomeFeedRepository) : TopProfileUseCase {
    override suspend fun execute() = flow {
        emit(homeFeedRepository.getTopProfiles())
    }
}
