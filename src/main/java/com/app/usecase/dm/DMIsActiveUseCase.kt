/*
 * Reports whether the direct-message socket is active. It passes
 * SocketConnectionRepository.isActive's Boolean through unchanged and takes no input.
 */
package com.app.usecase.dm

import com.app.usecase.base.NoInputUseCase
import com.qp.domain.repositories.SocketConnectionRepository

class DMIsActiveUseCase(
    private val socketConnectionRepository: SocketConnectionRepository
) : NoInputUseCase<Boolean> {
    override suspend fun execute(): Boolean = socketConnectionRepository.isActive()
}
