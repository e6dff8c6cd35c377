/*
 * Contract that takes a ChangePasswordReqDto and returns a Flow of a possibly null BaseResponse
 * result.
 */
package com.app.usecase.profile

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.entities.profile.ChangePasswordReqDto
import kotlinx.coroutines.flow.Flow

interface ChangePasswordUseCase:UseCase<ChangePasswordReqDto,Flow<ResultFromApi<BaseResponse?>>>
