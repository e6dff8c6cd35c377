/*
 * Declares a use case that maps a DiscoverRequest to a flow of DiscoverInfo API results for
 * categories.
 */
package com.app.usecase.discover

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.DiscoverInfo
import com.qp.domain.entities.discover.DiscoverRequest
import kotlinx.coroutines.flow.Flow

interface CategoryUseCase :
    UseCase<DiscoverRequest, Flow<ResultFromApi<DiscoverInfo>>>
