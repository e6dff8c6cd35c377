/*
 * Builds a generic BaseResponse from a possibly null response DTO on the given dispatcher and
 * wraps it in ResultFromApi. A throwable raised while building is returned as a failure.
 */
package com.qp.data.mappers.dm

import com.qp.data.network.dto.baseResponse.BaseResponseDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object MessageReadMapper {
    suspend fun map(
        commonResDto: BaseResponseDto?,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<BaseResponse> {
        return withContext(dispatcher) {
            try {
                ResultFromApi.success(BaseResponse().apply {
                    // A null DTO still yields success. Its status and statusMessage become "" and
                    // its statusCode becomes -1.
                    status = commonResDto?.status ?: ""
                    statusMessage = commonResDto?.statusMessage ?: ""
                    statusCode = commonResDto?.statusCode ?: -1
                })
            } catch (e: Throwable) {
                ResultFromApi.failure(e)
            }
        }
    }
}
