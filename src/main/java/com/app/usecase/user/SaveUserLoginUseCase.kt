/*
 * Forwards the Boolean login status to the token repository's saveLoginStatus and returns that
 * call's result as a string.
 */
package com.app.usecase.user

import com.app.usecase.base.SuspendingUseCase
import com.qp.domain.repositories.TokenRepository

class SaveUserLoginUseCase(private val tokenRepository: TokenRepository) :
	SuspendingUseCase<Boolean, String> {
	override suspend fun execute(input: Boolean): String {
		return tokenRepository.saveLoginStatus(input).toString()
	}
}
