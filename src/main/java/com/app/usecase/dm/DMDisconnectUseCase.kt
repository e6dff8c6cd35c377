/*
 * Closes the direct-message socket by delegating to SocketConnectionRepository.disconnect. It
 * needs no input and returns that Boolean unchanged.
 */
package com.app.usecase.dm

import com.app.usecase.base.NoInputUseCase
import com.qp.domain.repositories.SocketConnectionRepository

class DMDisconnectUseCase(
    private val socketConnectionRepository: SocketConnectionRepository
) : NoInputUseCase<Boolean> {
    override suspend fun execute(): Boolean = socketConnectionRepository.disconnect()
}
