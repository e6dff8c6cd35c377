/*
 * Passes the Boolean coach-mark flag to the token repository's saveSwipeCoachMark and returns the
 * call's result converted with toString.
 */
package com.app.usecase.user

import com.app.usecase.base.SuspendingUseCase
import com.qp.domain.repositories.TokenRepository

class SaveSwipeCoachMarkUseCase(private val tokenRepository: TokenRepository) :
	SuspendingUseCase<Boolean, String> {
	override suspend fun execute(input: Boolean): String {
		return tokenRepository.saveSwipeCoachMark(input).toString()
	}
}
