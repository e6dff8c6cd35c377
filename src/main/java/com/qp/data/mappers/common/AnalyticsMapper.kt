/*
 * Copies the status, status message and status code of a base network response into a new
 * BaseResponse on the given dispatcher and returns it as a success; any throwable raised while
 * copying becomes a failure result instead of propagating.
 */
package com.qp.data.mappers.common

import com.qp.data.network.dto.baseResponse.BaseResponseDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object AnalyticsMapper {

    suspend fun map(
        baseResponseDto: BaseResponseDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<BaseResponse> {
        return withContext(dispatcher) {
            try {
                ResultFromApi.success(
                    BaseResponse().also {
                        it.status = baseResponseDto.status
                        it.statusMessage = baseResponseDto.statusMessage
                        it.statusCode = baseResponseDto.statusCode
                    }
                )
            } catch (throwable: Throwable) {
                ResultFromApi.failure(throwable)
            }
        }
    }
}
