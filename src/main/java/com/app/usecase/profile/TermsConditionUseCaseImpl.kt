/*
 * Gets the terms and conditions for a platform from ProfileRepository.getTermsAndCondition and
 * emits that one result through a cold Flow.
 */
package com.app.usecase.profile

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.AboutUsDetails
import com.qp.domain.repositories.ProfileRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TermsConditionUseCaseImpl(private val profileRepository: ProfileRepository):TermsConditionUseCase {

    /**
     * The repository is only called once the flow is collected, and it is called again on every
     * collection.
     */
    override suspend fun execute(platformName: String): Flow<ResultFromApi<AboutUsDetails>> = flow {
        emit(profileRepository.getTermsAndCondition(platformName))
    }
}
