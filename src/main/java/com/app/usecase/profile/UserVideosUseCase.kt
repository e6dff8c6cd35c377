/*
 * Contract mapping profile params to a flow of API results holding a user's videos as UserVideos.
 */
package com.app.usecase.profile

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.ProfileParams
import com.qp.domain.entities.profile.UserVideos
import kotlinx.coroutines.flow.Flow

interface UserVideosUseCase : UseCase<ProfileParams, Flow<ResultFromApi<UserVideos>>>
