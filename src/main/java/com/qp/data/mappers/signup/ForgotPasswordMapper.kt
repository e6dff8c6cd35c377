/*
 * Turns a forgot-password response DTO into a domain BaseResponse that carries only its status,
 * status message and status code. The work runs on the given dispatcher, and any thrown exception
 * is reported as a failed ResultFromApi rather than escaping.
 */
package com.qp.data.mappers.signup

import com.qp.data.network.dto.baseResponse.BaseResponseDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object ForgotPasswordMapper {
    suspend fun map(
        baseResponseDto: BaseResponseDto,
        coroutineDispatcher: CoroutineDispatcher,
    ): ResultFromApi<BaseResponse> = withContext(coroutineDispatcher) {
        try {
            val transformedData = BaseResponse().also {
                it.status = baseResponseDto.status
                it.statusMessage = baseResponseDto.statusMessage
                it.statusCode = baseResponseDto.statusCode
            }
            ResultFromApi.success(transformedData)
        } catch (error: Throwable) {
            ResultFromApi.failure(error)
        }
    }
}
