/*
 * Declares the product conversion use case: a ProductConversionRequest yields a flow of optional
 * ProductConversion results, each wrapped in ResultFromApi.
 */
package com.app.usecase.feed.timeLine

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.conversion.ProductConversion
import com.qp.domain.entities.feed.timeLine.ProductConversionRequest
import kotlinx.coroutines.flow.Flow

interface ProductConversionUseCase :
    UseCase<ProductConversionRequest, Flow<ResultFromApi<ProductConversion?>>>
