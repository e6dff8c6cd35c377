/*
 * Handles the typed path of getUserFavouriteVideosList: success places the TimelineVideoList in
 * the second callback slot with the string slot null, and failure passes the exception with both
 * other slots null.
 */
package com.app.usecase.profile

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.TimelineVideoList
import kotlinx.coroutines.flow.FlowCollector

internal class TimelineVideoListCollector(private val result: (Throwable?, TimelineVideoList?, String?) -> Unit) :
    FlowCollector<ResultFromApi<out TimelineVideoList>> {

    override suspend fun emit(value: ResultFromApi<out TimelineVideoList>) {
        when (value) {
            is ResultFromApi.Success -> {
                result.invoke(null, value.value, null)
            }
            is ResultFromApi.Failure -> {
                result.invoke(value.exception, null, null)
            }
        }
    }

}
