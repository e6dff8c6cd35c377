/*
 * Fetches privacy policy details through ProfileRepository.getPrivacyPolicy and passes the string
 * input as is.
 */
package com.app.usecase.profile

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.AboutUsDetails
import com.qp.domain.repositories.ProfileRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PrivacyPolicyUseCaseImpl(
    private val profileRepository: ProfileRepository
) : PrivacyPolicyUseCase {

    override suspend fun execute(input: String): Flow<ResultFromApi<AboutUsDetails>> {
        // The flow emits once per collection, and the repository is not called until something
        // collects.
        return flow { emit(profileRepository.getPrivacyPolicy(input)) }
    }

}
