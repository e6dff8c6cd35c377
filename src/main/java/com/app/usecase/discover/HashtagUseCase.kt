/*
 * Fixes the generic use-case contract to a DiscoverRequest input and a flow of DiscoverHashtagInfo
 * results.
 */
package com.app.usecase.discover

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.DiscoverRequest
import com.qp.domain.entities.discover.hashtag.DiscoverHashtagInfo

import kotlinx.coroutines.flow.Flow

interface HashtagUseCase :
    UseCase<DiscoverRequest, Flow<ResultFromApi<DiscoverHashtagInfo>>>
