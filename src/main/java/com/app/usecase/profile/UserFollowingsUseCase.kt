/*
 * Contract taking profile params and returning a flow of API results listing whom a user follows.
 */
package com.app.usecase.profile

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.ProfileParams
import com.qp.domain.entities.profile.UserFollowings
import kotlinx.coroutines.flow.Flow

interface UserFollowingsUseCase : UseCase<ProfileParams, Flow<ResultFromApi<UserFollowings>>>
