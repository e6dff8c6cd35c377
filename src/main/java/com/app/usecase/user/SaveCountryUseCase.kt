/*
 * Saves the country value through the token repository and returns the call's result as rendered
 * by toString().
 */
package com.app.usecase.user

import com.app.usecase.base.SuspendingUseCase
import com.qp.domain.repositories.TokenRepository

class SaveCountryUseCase constructor(private val tokenRepository: TokenRepository) :
    SuspendingUseCase<String, String> {
    override suspend fun execute(input: String) = tokenRepository.saveCountry(input).toString()
}
