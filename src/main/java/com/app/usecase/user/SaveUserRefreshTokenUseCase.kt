/*
 * Forwards the input token to saveUserRefreshToken, the user counterpart of the guest call in
 * SaveRefreshTokenUseCase, returning its result as a string.
 */
package com.app.usecase.user

import com.app.usecase.base.SuspendingUseCase
import com.qp.domain.repositories.TokenRepository

class SaveUserRefreshTokenUseCase(private val tokenRepository: TokenRepository) :
	SuspendingUseCase<String, String> {
	override suspend fun execute(input: String): String {
		return tokenRepository.saveUserRefreshToken(input).toString()
	}
}
