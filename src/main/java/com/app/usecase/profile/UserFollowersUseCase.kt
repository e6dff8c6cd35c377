/*
 * Contract taking profile params and returning a flow of API results listing a user's followers.
 */
package com.app.usecase.profile

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.ProfileParams
import com.qp.domain.entities.profile.UserFollowers
import kotlinx.coroutines.flow.Flow

interface UserFollowersUseCase : UseCase<ProfileParams, Flow<ResultFromApi<UserFollowers>>>
