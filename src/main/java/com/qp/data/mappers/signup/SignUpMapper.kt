/*
 * Builds a domain BaseResponse from a sign-up response DTO by copying its status, status code and
 * status message. The work runs on the supplied dispatcher, and any thrown exception becomes a
 * failed ResultFromApi.
 */
package com.qp.data.mappers.signup

import com.qp.data.network.dto.baseResponse.BaseResponseDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object SignUpMapper {
    suspend fun map(
        signUpDto: BaseResponseDto,
        coroutineDispatcher: CoroutineDispatcher
    ):
            ResultFromApi<BaseResponse> =
        withContext(coroutineDispatcher) {
            try {
                val transformedData: BaseResponse = BaseResponse().also {
                    it.status = signUpDto.status
                    it.statusCode = signUpDto.statusCode
                    it.statusMessage = signUpDto.statusMessage
                }
                // The result is a success whenever the copy finishes, regardless of the status the
                // server reported.
                ResultFromApi.success(transformedData)
            } catch (error: Throwable) {
                ResultFromApi.failure(error)
            }
        }
}
