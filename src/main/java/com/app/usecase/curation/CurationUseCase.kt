/*
 * Contract that turns discover params into a flow of parsed widget response results.
 */
package com.app.usecase.curation

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.curation.WidgetResponse
import com.qp.domain.entities.discover.DiscoverParams

import kotlinx.coroutines.flow.Flow

interface CurationUseCase: UseCase<DiscoverParams, Flow<ResultFromApi<WidgetResponse>>>
