/*
 * Forwards a project identifier to the token repository's saveProjectIdentifier and returns that
 * call's result converted with toString.
 */
package com.app.usecase.user

import com.app.usecase.base.SuspendingUseCase
import com.qp.domain.repositories.TokenRepository

class SaveProjectIdentifierUseCase(private val tokenRepository: TokenRepository) :
	SuspendingUseCase<String, String> {
	override suspend fun execute(input: String): String {
		return tokenRepository.saveProjectIdentifier(input).toString()
	}
}
