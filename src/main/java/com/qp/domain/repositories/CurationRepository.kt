/*
 * Loads curated widgets from DiscoverParams, either as a typed WidgetResponse or as a String. It
 * can also look them up by rail id or by CategoryParams.
 */
package com.qp.domain.repositories

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.curation.WidgetDetailResponse
import com.qp.domain.entities.curation.WidgetResponse
import com.qp.domain.entities.discover.DiscoverParams
import com.qp.domain.entities.feed.timeLine.CategoryParams

interface CurationRepository {
    suspend fun getCurationData(input: DiscoverParams): ResultFromApi<WidgetResponse>
    /**
     * Takes the same input as getCurationData but yields a String instead of WidgetResponse.
     */
    suspend fun getCurationDataInString(input: DiscoverParams): ResultFromApi<String>
    suspend fun getCurationByIdForCategories(railId: String): ResultFromApi<WidgetResponse>
    suspend fun getCurationById(params: CategoryParams): ResultFromApi<WidgetDetailResponse>

}
