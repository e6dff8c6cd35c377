/*
 * Fixes the generic use-case contract to a DiscoverRequest input and a flow of DiscoverSoundsData
 * results.
 */
package com.app.usecase.discover

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.DiscoverRequest
import com.qp.domain.entities.discover.sounds.DiscoverSoundsData

import kotlinx.coroutines.flow.Flow

interface SoundsSearchUseCase :
    UseCase<DiscoverRequest, Flow<ResultFromApi<DiscoverSoundsData>>>
