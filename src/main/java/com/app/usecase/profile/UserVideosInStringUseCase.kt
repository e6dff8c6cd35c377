/*
 * Contract mapping profile params to a flow of API results carrying a string.
 */
package com.app.usecase.profile

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.ProfileParams
import kotlinx.coroutines.flow.Flow

interface UserVideosInStringUseCase : UseCase<ProfileParams, Flow<ResultFromApi<String>>>
