/*
 * Implements ChatUseCase by asking DirectMessageRepository for chat details and wrapping that
 * single result in a Flow.
 */
package com.app.usecase.dm

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.dm.ChatDetailsResponse
import com.qp.domain.entities.dm.DirectMessageRequest
import com.qp.domain.repositories.DirectMessageRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChatUseCaseImpl (private val directMessageRepository: DirectMessageRepository):ChatUseCase{
    override suspend fun execute(
        payload: DirectMessageRequest
    ): Flow<ResultFromApi<ChatDetailsResponse>> = flow {
        // The repository runs only when a collector starts the flow, and it runs once per
        // collection; an exception from it reaches the collector.
        emit(directMessageRepository.getChatDetails(payload))
    }
}
