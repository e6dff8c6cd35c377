/*
 * Saves the creator coach-mark Boolean flag through the token repository, and the call's result
 * comes back as a String via toString().
 */
package com.app.usecase.user

import com.app.usecase.base.SuspendingUseCase
import com.qp.domain.repositories.TokenRepository

class SaveCreatorCoachMarkUseCase constructor(private val tokenRepository: TokenRepository) :
    SuspendingUseCase<Boolean, String> {
    override suspend fun execute(input: Boolean) = tokenRepository.saveCreatorCoachMark(input).toString()
}
