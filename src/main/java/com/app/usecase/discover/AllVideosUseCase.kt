/*
 * Declares the contract for fetching all-video info for a DiscoverRequest, delivered as a flow of
 * API results.
 */
package com.app.usecase.discover

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.DiscoverRequest
import com.qp.domain.entities.discover.allVideo.AllVideoInfo
import kotlinx.coroutines.flow.Flow

interface AllVideosUseCase :
    UseCase<DiscoverRequest, Flow<ResultFromApi<AllVideoInfo>>>
