/*
 * Implements DirectMessageListUseCase by passing the request to
 * DirectMessageRepository.getMessageList and emitting the one result it returns.
 */
package com.app.usecase.dm

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.dm.DirectMessageRequest
import com.qp.domain.entities.dm.message.DirectMessageList
import com.qp.domain.repositories.DirectMessageRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DirectMessageListUseCaseImpl (private val directMessageRepository: DirectMessageRepository):DirectMessageListUseCase{
    override suspend fun execute(
        payload: DirectMessageRequest
    ): Flow<ResultFromApi<DirectMessageList>> = flow {
        // The fetch is deferred until collection and repeats on every new collector, so each
        // collection issues a fresh request.
        emit(directMessageRepository.getMessageList(payload))
    }
}
