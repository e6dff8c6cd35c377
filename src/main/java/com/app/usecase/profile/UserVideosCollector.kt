/*
 * Serves the typed path of getUserContentList: a success puts the UserVideos in the second
 * callback slot with the string slot null, and a failure passes only the exception.
 */
package com.app.usecase.profile

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.UserVideos
import kotlinx.coroutines.flow.FlowCollector

internal class UserVideosCollector(private val result: (Throwable?, UserVideos?, String?) -> Unit) :
    FlowCollector<ResultFromApi<out UserVideos>> {

    override suspend fun emit(value: ResultFromApi<out UserVideos>) {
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
