/*
 * Serves the JSON path of getUserContentList: a successful emission puts the raw string in the
 * third callback slot and leaves the UserVideos slot null, while a failure carries only the
 * exception.
 */
package com.app.usecase.profile

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.UserVideos
import kotlinx.coroutines.flow.FlowCollector

internal class UserVideosStringCollector(private val result: (Throwable?, UserVideos?, String?) -> Unit) :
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
