/*
 * Fetches curation widget data from HomeFeedApi and DiscoverApi and converts each response into a
 * ResultFromApi. Three methods share one pattern. A Success keeps its status code and headers
 * while its body goes through CurationMapper on the injected dispatcher. A Failure is passed on
 * unchanged, and toResult then flatten produce the final result. The string variant skips this
 * pattern and hands the raw HomeFeedApi result to ObjectToStringMapper instead. No state is kept
 * between calls.
 */
package com.qp.data.repositoriesImp

import com.qp.data.mappers.CurationMapper
import com.qp.data.mappers.ObjectToStringMapper
import com.qp.data.network.api.DiscoverApi
import com.qp.data.network.api.HomeFeedApi
import com.qp.data.network.response.NetworkResponse
import com.qp.data.network.response.toResult
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.curation.WidgetDetailResponse
import com.qp.domain.entities.curation.WidgetResponse
import com.qp.domain.entities.discover.DiscoverParams
import com.qp.domain.entities.feed.timeLine.CategoryParams
import com.qp.domain.flatten
import com.qp.domain.repositories.CurationRepository
import kotlinx.coroutines.CoroutineDispatcher

class CurationRepositoryImpl(
    private val homeFeedApi: HomeFeedApi,
    private val discoverApi: DiscoverApi,
    private val coroutineDispatcher: CoroutineDispatcher,
) : CurationRepository {

    override suspend fun getCurationData(input: DiscoverParams): ResultFromApi<WidgetResponse> =
        homeFeedApi.run {
            // curationType, limit and offset come straight from DiscoverParams, so the caller sets
            // the paging.
            when (val response = getCuration(input.curationType, input.limit, input.offset)) {
                is NetworkResponse.Success -> NetworkResponse.Success(
                    response.statusCode,
                    response.headers,
                    CurationMapper.map(response.value, coroutineDispatcher)
                )
                is NetworkResponse.Failure -> response
            }.toResult().flatten()
        }

    override suspend fun getCurationDataInString(input: DiscoverParams): ResultFromApi<String> =
        homeFeedApi.run {
            getCurationInString(
                input.curationType, input.limit, input.offset
            )
        }.run {
            // Here this is the value returned by getCurationInString, not the API, because the
            // second run takes that result as its receiver.
            ObjectToStringMapper.map(this, coroutineDispatcher)
        }

    override suspend fun getCurationById(params: CategoryParams): ResultFromApi<WidgetDetailResponse> =
        discoverApi.run {
            // This call resolves to DiscoverApi's method, not this repository's override, because
            // run makes discoverApi the nearest receiver. The category id, limit and offset come
            // from CategoryParams.
            when (val response = getCurationById(params.categoryId, params.limit, params.offset)) {
                is NetworkResponse.Success -> NetworkResponse.Success(
                    response.statusCode,
                    response.headers,
                    CurationMapper.map(response.value, coroutineDispatcher)
                )
                is NetworkResponse.Failure -> response
            }.toResult().flatten()
        }

    override suspend fun getCurationByIdForCategories(railId: String): ResultFromApi<WidgetResponse> =
        discoverApi.run {
            // Uses the same mapping as above, but the only input is the rail id, with no limit or
            // offset.
            when (val response = getCurationByIdForCategories(railId = railId)) {
                is NetworkResponse.Success -> NetworkResponse.Success(
                    response.statusCode,
                    response.headers,
                    CurationMapper.map(response.value, coroutineDispatcher)
                )
                is NetworkResponse.Failure -> response
            }.toResult().flatten()
        }
}
