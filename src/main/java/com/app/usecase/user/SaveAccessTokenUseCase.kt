/*
 * Stores the user access token through the token repository and returns that call's result
 * converted to a String with toString().
 */
package com.app.usecase.user

import com.app.usecase.base.SuspendingUseCase
import com.qp.domain.repositories.TokenRepository

class SaveAccessTokenUseCase constructor(private val tokenRepository: TokenRepository) :
        SuspendingUseCase<String, String> {
    override suspend fun execute(input: String) = tokenRepository.saveUserAccessToken(input).toString()
}
