/*
 * Sends a user report through ProfileRepository.reportUser and wraps the result in a cold Flow
 * that emits exactly one ResultFromApi.
 */
package com.app.usecase.profile

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.ReportReqDto
import com.qp.domain.entities.profile.ReportResponse
import com.qp.domain.repositories.ProfileRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ReportResUseCaseImpl(val profileRepository: ProfileRepository): ReportResUseCase{

    /**
     * Nothing is sent until a collector subscribes, and each new collection sends the report
     * again.
     */
    override suspend fun execute(request: ReportReqDto): Flow<ResultFromApi<ReportResponse>> = flow{
        emit(profileRepository.reportUser(request))
    }
}
