/*
 * Declares a use case that turns a DiscoverRequest into a flow of string results.
 */
package com.app.usecase.discover

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.DiscoverRequest
import kotlinx.coroutines.flow.Flow

interface AllVideosInStringUseCase :
    UseCase<DiscoverRequest, Flow<ResultFromApi<String>>>
