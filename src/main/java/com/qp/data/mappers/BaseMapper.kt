/*
 * Converts a network base response into the domain base response on the given dispatcher,
 * returning success with the result or failure with any thrown error.
 */
package com.qp.data.mappers

import com.qp.data.network.dto.baseResponse.BaseResponseDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object BaseMapper {
    suspend fun map(
        baseResponseDto: BaseResponseDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<BaseResponse> {
        return withContext(dispatcher) {
            try {
                val product = baseResponseDto.run {
                    // Only status, status code and message are copied onto a fresh BaseResponse.
                    BaseResponse().also {
                        it.status = status
                        it.statusCode = statusCode
                        it.statusMessage = statusMessage
                    }
                }
                ResultFromApi.success(product)
            } catch (e: Throwable) {
                // Any error during the copy becomes a failure result, so callers get a value
                // instead of an exception.
                ResultFromApi.failure(e)
            }
        }
    }

}
