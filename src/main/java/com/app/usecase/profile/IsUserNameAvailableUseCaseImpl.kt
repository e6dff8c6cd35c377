/*
 * Checks a username by passing it unchanged to ProfileRepository.isUserNameAvailable and emitting
 * the single result.
 */
package com.app.usecase.profile

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.checkUserNameAvailable.IsUserNameAvailable
import com.qp.domain.repositories.ProfileRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class IsUserNameAvailableUseCaseImpl(private val profileRepository: ProfileRepository) :
    IsUserNameAvailableUseCase {

    override suspend fun execute(userName: String): Flow<ResultFromApi<IsUserNameAvailable>> {
        // The check runs only when the flow is collected, and each new collector triggers a fresh
        // repository call.
        return flow {
            emit(profileRepository.isUserNameAvailable(userName))
        }
    }

}
