/*
 * Hands a language string to the token repository's saveLanguage and returns that call's result
 * converted with toString.
 */
package com.app.usecase.user

import com.app.usecase.base.SuspendingUseCase
import com.qp.domain.repositories.TokenRepository

class SaveLanguageUseCase(private val tokenRepository: TokenRepository) :
	SuspendingUseCase<String, String> {
	override suspend fun execute(input: String): String {
		return tokenRepository.saveLanguage(input).toString()
	}
}
