/*
 * Contract that maps category params to a flow of widget detail results from the API.
 */
package com.app.usecase.curation

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.curation.WidgetDetailResponse
import com.qp.domain.entities.feed.timeLine.CategoryParams

import kotlinx.coroutines.flow.Flow

interface CurationByIdUseCase: UseCase<CategoryParams, Flow<ResultFromApi<WidgetDetailResponse>>>
