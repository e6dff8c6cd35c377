/*
 * Asks ProfileRepository.getSuggestedUserName for suggestions based on a name and emits that
 * single result through a cold Flow.
 */
package com.app.usecase.profile

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.SuggestedUseName
import com.qp.domain.repositories.ProfileRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SuggestedUserNameUseCaseImpl(val profileRepository: ProfileRepository):SuggestedUserNameUseCase {

    /**
     * The name is passed on unchanged, and each collection of the flow makes a new repository
     * call.
     */
    override suspend fun execute(userName: String): Flow<ResultFromApi<SuggestedUseName>> = flow {
        emit(profileRepository.getSuggestedUserName(userName))
    }
}
