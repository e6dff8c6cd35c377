/*
 * Fixes the generic use-case contract to a DiscoverRequest input and a flow of DiscoverInfo
 * results.
 */
package com.app.usecase.discover

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.DiscoverInfo
import com.qp.domain.entities.discover.DiscoverRequest

import kotlinx.coroutines.flow.Flow

interface FreshArrivalUseCase : UseCase<DiscoverRequest, Flow<ResultFromApi<DiscoverInfo>>>
