/*
 * Declares the contract for loading all categories from a DiscoverRequest as a flow of API
 * results.
 */
package com.app.usecase.discover

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.AllCategories
import com.qp.domain.entities.discover.DiscoverRequest
import kotlinx.coroutines.flow.Flow

interface AllCategoriesUseCase :
    UseCase<DiscoverRequest, Flow<ResultFromApi<AllCategories>>>
