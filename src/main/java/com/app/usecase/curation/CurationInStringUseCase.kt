/*
 * Contract that turns discover params into a flow of raw string results.
 */
package com.app.usecase.curation

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.DiscoverParams

import kotlinx.coroutines.flow.Flow

interface CurationInStringUseCase: UseCase<DiscoverParams, Flow<ResultFromApi<String>>>
