/*
 * Takes the event, limit and offset from TimelineProfileParams and passes them to
 * ProfileRepository.timelineVideoToStringList, then emits the String result once through a cold
 * Flow.
 */
package com.app.usecase.profile

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.TimelineProfileParams
import com.qp.domain.repositories.ProfileRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TimelineVideoListToStingUseCaseImpl(private val profileRepository: ProfileRepository): TimelineVideoListToStringUseCase{
    override suspend fun execute(request: TimelineProfileParams) : Flow<ResultFromApi<String>> = flow {
        // Inside apply, event, limit and offset refer to the request's own properties.
        request . apply {
            emit(profileRepository.timelineVideoToStringList(event, limit, offset))
        }
    }
}
