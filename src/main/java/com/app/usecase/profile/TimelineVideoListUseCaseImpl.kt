/*
 * Exposes the repository's timeline video list as a one-value flow.
 */
package com.app.usecase.profile

import com.qp.domain.entities.profile.TimelineProfileParams
import com.qp.domain.repositories.ProfileRepository
import kotlinx.coroutines.flow.flow

class TimelineVideoListUseCaseImpl(
    private val repository: ProfileRepository
) : TimelineVideoListUseCase {

    override suspend fun execute(params: TimelineProfileParams)=
        flow {
            // Runs only on collection, so each collector repeats the call.
            emit(repository.timelineVideoList(params.event, params.limit, params.offset))
        }

}
