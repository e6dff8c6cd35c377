/*
 * Passes a Long timestamp to the token repository to be saved and returns whatever that save call
 * yields, as a string.
 */
package com.app.usecase.userverification

import com.app.usecase.base.SuspendingUseCase
import com.qp.domain.repositories.TokenRepository

class SdkInitializationTimeUseCase(
    private val tokenRepository: TokenRepository
) : SuspendingUseCase<Long, String> {

    override suspend fun execute(input: Long) : String {
        return tokenRepository.saveSdkInitializationTime(input).toString()
    }
}
