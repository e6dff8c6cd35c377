/*
 * Contract mapping a user id string to a flow of profile API results.
 */
package com.app.usecase.profile

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.UserProfile
import kotlinx.coroutines.flow.Flow

interface UserDetailsUseCase : UseCase<String, Flow<ResultFromApi<UserProfile>>>
