/*
 * Implements DeleteMessageUseCase by forwarding the request to
 * DirectMessageRepository.deleteMessage and emitting that single result from a Flow.
 */
package com.app.usecase.dm

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.dm.DeleteMessageResponse
import com.qp.domain.entities.dm.DirectMessageRequest
import com.qp.domain.repositories.DirectMessageRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeleteMessageUseCaseImpl(
    private val directMessageRepository: DirectMessageRepository
) : DeleteMessageUseCase {
    override suspend fun execute(
        payload: DirectMessageRequest
    ): Flow<ResultFromApi<DeleteMessageResponse>> = flow {
        // Nothing is deleted until the flow is collected, and collecting it twice calls the
        // repository twice.
        emit(directMessageRepository.deleteMessage(payload))
    }
}
