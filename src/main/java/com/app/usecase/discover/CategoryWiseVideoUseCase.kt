/*
 * Declares a use case that returns category-wise video data as DiscoverInfo, the same result type
 * that CategoryUseCase uses.
 */
package com.app.usecase.discover

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.DiscoverInfo
import com.qp.domain.entities.discover.DiscoverRequest
import kotlinx.coroutines.flow.Flow

interface CategoryWiseVideoUseCase :
    UseCase<DiscoverRequest, Flow<ResultFromApi<DiscoverInfo>>>
