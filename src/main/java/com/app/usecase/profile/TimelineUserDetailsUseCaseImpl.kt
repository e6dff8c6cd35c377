/*
 * Gets the timeline user details from ProfileRepository and emits that one result through a cold
 * Flow when the flow is collected.
 */
package com.app.usecase.profile

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.TimelineUserDetails
import com.qp.domain.repositories.ProfileRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TimelineUserDetailsUseCaseImpl(val profileRepository: ProfileRepository): TimelineUserDetailsUseCase {

    /**
     * The request string is never read, because timelineUserDetails takes no arguments, so any
     * value gives the same call.
     */
    override suspend fun execute(request: String): Flow<ResultFromApi<TimelineUserDetails>> = flow {
        emit(profileRepository.timelineUserDetails())
    }
}
