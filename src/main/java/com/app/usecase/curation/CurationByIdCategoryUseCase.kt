/*
 * Contract that takes a string and yields a flow of widget response results.
 */
package com.app.usecase.curation

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.curation.WidgetResponse

import kotlinx.coroutines.flow.Flow

interface CurationByIdCategoryUseCase: UseCase<String, Flow<ResultFromApi<WidgetResponse>>>
