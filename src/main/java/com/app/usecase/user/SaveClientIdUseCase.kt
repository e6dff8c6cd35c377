/*
 * Stores the client id through the token repository and returns the call's result as a String via
 * toString().
 */
package com.app.usecase.user

import com.app.usecase.base.SuspendingUseCase
import com.qp.domain.repositories.TokenRepository

class SaveClientIdUseCase constructor(private val tokenRepository: TokenRepository) :
        SuspendingUseCase<String, String> {
    override suspend fun execute(input: String) = tokenRepository.saveClientId(input).toString()
}
