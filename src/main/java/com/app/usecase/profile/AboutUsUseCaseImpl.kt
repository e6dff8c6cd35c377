/*
 * Passes the input to one ProfileRepository.getAboutUs call, wrapped in a cold Flow that emits a
 * single value.
 */
package com.app.usecase.profile

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.AboutUsDetails
import com.qp.domain.repositories.ProfileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AboutUsUseCaseImpl(val profileRepository:ProfileRepository): AboutUsUseCase {

    override suspend fun execute(input: String): Flow<ResultFromApi<AboutUsDetails?>> {
        // Nothing runs until the Flow is collected, and each collector repeats the call.
        return flow {
            emit(profileRepository.getAboutUs(input))
        }
    }

}
