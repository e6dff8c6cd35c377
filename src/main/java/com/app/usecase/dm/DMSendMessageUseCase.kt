/*
 * Sends one DMDirectMessage over the socket that SocketConnectionRepository holds and returns that
 * repository's Boolean. Unlike the request-based use cases, it is a direct suspend call with no
 * Flow.
 */
package com.app.usecase.dm

import com.app.usecase.base.SuspendingUseCase
import com.qp.domain.entities.socket.DMDirectMessage
import com.qp.domain.repositories.SocketConnectionRepository

class DMSendMessageUseCase(
    private val socketConnectionRepository: SocketConnectionRepository
) : SuspendingUseCase<DMDirectMessage, Boolean> {
    override suspend fun execute(input: DMDirectMessage): Boolean =
        socketConnectionRepository.sendMessage(input)
}
