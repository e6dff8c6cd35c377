/*
 * Contract that turns ProfileParams into a flow of API results wrapping a HomeFeed.
 */
package com.app.usecase.feed

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.HomeFeed
import com.qp.domain.entities.profile.ProfileParams
import kotlinx.coroutines.flow.Flow

interface TimelineVideoUseCase : UseCase<ProfileParams, Flow<ResultFromApi<HomeFeed>>>
