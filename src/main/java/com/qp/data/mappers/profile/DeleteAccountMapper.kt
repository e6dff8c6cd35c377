/*
 * Maps a possibly null base DTO to a BaseResponse the same way CommonResMapper does, on the given
 * dispatcher. Only the order in which fields are assigned differs, and that has no effect on the
 * result.
 */
package com.qp.data.mappers.profile

import com.qp.data.network.dto.baseResponse.BaseResponseDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object DeleteAccountMapper {

    suspend fun map(deleteAccountResDto: BaseResponseDto?, dispatcher: CoroutineDispatcher): ResultFromApi<BaseResponse> {
        return withContext(dispatcher) {
            try {
                return@withContext ResultFromApi.success(
                    BaseResponse().also {
                        // For example, a null DTO gives status "", statusCode -1 and statusMessage
                        // "", and is still reported as success.
                        it.status = deleteAccountResDto?.status.orEmpty()
                        it.statusCode = deleteAccountResDto?.statusCode ?: -1
                        it.statusMessage = deleteAccountResDto?.statusMessage.orEmpty()
                    }
                )
            } catch (e: Throwable) {
                // A Throwable raised while building the entity becomes a failure result instead of
                // escaping.
                ResultFromApi.failure(e)
            }
        }
    }
}
