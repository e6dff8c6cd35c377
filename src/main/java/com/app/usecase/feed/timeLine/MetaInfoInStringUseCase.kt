/*
 * Declares the use case that turns a MetaInfoRequest into a flow of non-null String API results.
 */
package com.app.usecase.feed.timeLine

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.timeLine.MetaInfoRequest
import kotlinx.coroutines.flow.Flow

interface MetaInfoInStringUseCase :
    UseCase<MetaInfoRequest, Flow<ResultFromApi<String>>>
