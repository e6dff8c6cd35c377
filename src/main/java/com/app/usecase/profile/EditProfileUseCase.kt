/*
 * Declares the profile edit contract: an EditProfileReqDto goes in, and a flow of API results
 * holding a UserProfile comes out.
 */
package com.app.usecase.profile

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.EditProfileReqDto
import com.qp.domain.entities.profile.UserProfile

import kotlinx.coroutines.flow.Flow

interface EditProfileUseCase : UseCase<EditProfileReqDto, Flow<ResultFromApi<UserProfile>>>
