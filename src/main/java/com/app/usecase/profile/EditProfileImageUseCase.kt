/*
 * Contract that takes an EditProfileImageReqDto and returns a Flow of a possibly null
 * EditProfileImage result.
 */
package com.app.usecase.profile

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.EditProfileImage
import com.qp.domain.entities.profile.EditProfileImageReqDto
import kotlinx.coroutines.flow.Flow

interface EditProfileImageUseCase:UseCase<EditProfileImageReqDto,Flow<ResultFromApi<EditProfileImage?>>>
