/*
 * Contract taking a follow request and returning a flow of UserFollow API results.
 */
package com.app.usecase.profile

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.UserFollow
import com.qp.domain.entities.profile.UserFollowReqDto
import kotlinx.coroutines.flow.Flow

interface UserFollowUseCase : UseCase<UserFollowReqDto, Flow<ResultFromApi<UserFollow>>>
