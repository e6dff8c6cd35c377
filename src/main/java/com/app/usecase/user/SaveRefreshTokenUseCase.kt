/*
 * Forwards the input token to the token repository's saveGuestRefreshToken, not the user variant,
 * and returns that call's result as a string.
 */
package com.app.usecase.user

import com.app.usecase.base.SuspendingUseCase
import com.qp.domain.repositories.TokenRepository

class SaveRefreshTokenUseCase(private val tokenRepository: TokenRepository) :
	SuspendingUseCase<String, String> {
	override suspend fun execute(input: String): String {
		return tokenRepository.saveGuestRefreshToken(input).toString()
	}
}
