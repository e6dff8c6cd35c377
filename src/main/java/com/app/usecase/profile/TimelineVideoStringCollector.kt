/*
 * Handles the JSON path of getUserFavouriteVideosList: success places the raw string in the third
 * callback slot and leaves TimelineVideoList null, while failure passes the exception with both
 * other slots null.
 */
package com.app.usecase.profile

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.TimelineVideoList
import kotlinx.coroutines.flow.FlowCollector

internal class TimelineVideoStringCollector(private val result: (Throwable?, TimelineVideoList?, String?) -> Unit) :
    FlowCollector<ResultFromApi<out String>> {

    override suspend fun emit(value: ResultFromApi<out String>) {
        when (value) {
            is ResultFromApi.Success -> {
                result.invoke(null, null, value.value)
            }
            is ResultFromApi.Failure -> {
                result.invoke(value.exception, null, null)
            }
        }
    }

}
