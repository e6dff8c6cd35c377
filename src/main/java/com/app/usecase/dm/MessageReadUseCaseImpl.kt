/*
 * Implements MessageReadUseCase by sending the request to DirectMessageRepository.messageAsRead
 * and wrapping its result in a Flow.
 */
package com.app.usecase.dm

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.entities.dm.DirectMessageRequest
import com.qp.domain.repositories.DirectMessageRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MessageReadUseCaseImpl (private val directMessageRepository: DirectMessageRepository):MessageReadUseCase{
    override suspend fun execute(
        payload: DirectMessageRequest
    ): Flow<ResultFromApi<BaseResponse>> = flow {
        // Messages are marked read only when the flow is collected, and each collection triggers a
        // new call.
        emit(directMessageRepository.messageAsRead(payload))
    }
}
