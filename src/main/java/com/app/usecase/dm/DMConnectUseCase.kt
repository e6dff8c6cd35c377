/*
 * Opens the direct-message socket through SocketConnectionRepository and returns its Boolean. The
 * caller's callback receives each incoming DMReceiveMessage.
 */
package com.app.usecase.dm

import com.app.usecase.base.SuspendingUseCase
import com.qp.domain.entities.socket.DMReceiveMessage
import com.qp.domain.repositories.SocketConnectionRepository

class DMConnectUseCase(
    private val socketConnectionRepository: SocketConnectionRepository
) : SuspendingUseCase<(DMReceiveMessage) -> Unit, Boolean> {
    override suspend fun execute(input: (DMReceiveMessage) -> Unit): Boolean =
        socketConnectionRepository.connect(input)
}
