/*
 * Wraps the profile image edit in a cold flow. Each collection calls
 * ProfileRepository.editProfileImage once with the same request and emits its single result.
 */
package com.app.usecase.profile

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.EditProfileImage
import com.qp.domain.entities.profile.EditProfileImageReqDto
import com.qp.domain.repositories.ProfileRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class EditProfileImageUseCaseImpl(private val profileRepository: ProfileRepository) :
    EditProfileImageUseCase {

    override suspend fun execute(input: EditProfileImageReqDto): Flow<ResultFromApi<EditProfileImage>> {
        // The flow builder defers the repository call, so nothing runs until a collector starts.
        return flow {
            emit(profileRepository.editProfileImage(input))
        }
    }

}
