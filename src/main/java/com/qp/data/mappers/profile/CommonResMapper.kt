/*
 * Turns a possibly null base response DTO into a BaseResponse wrapped in a success ResultFromApi.
 * The work runs on the dispatcher the caller supplies.
 */
package com.qp.data.mappers.profile

import com.qp.data.network.dto.baseResponse.BaseResponseDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object CommonResMapper {

    suspend fun map(commonResDto: BaseResponseDto?, dispatcher: CoroutineDispatcher): ResultFromApi<BaseResponse> {
        // A null DTO still yields success, with empty status and message and statusCode -1. Any
        // Throwable thrown while building is returned as a failure instead of propagating.
        return withContext(dispatcher) {
            try {
                return@withContext ResultFromApi.success(
                    BaseResponse().also {
                        it.status = commonResDto?.status.orEmpty()
                        it.statusMessage = commonResDto?.statusMessage.orEmpty()
                        it.statusCode = commonResDto?.statusCode ?: -1
                    }
                )
            } catch (e: Throwable) {
                ResultFromApi.failure(e)
            }
        }
    }
}
