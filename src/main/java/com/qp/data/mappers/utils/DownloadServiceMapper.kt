/*
 * Wraps a download success flag in a DownloadResponse inside ResultFromApi on the supplied
 * dispatcher; runCatching turns any exception raised while building it into a failure result.
 */
package com.qp.data.mappers.utils

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.utils.DownloadResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object DownloadServiceMapper {
    suspend fun map(
        isSuccess: Boolean,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<DownloadResponse> = withContext(dispatcher) {
        runCatching {
            val domainResponse = DownloadResponse(
                success = isSuccess
            )
            ResultFromApi.success(domainResponse)
        }.getOrElse {
            ResultFromApi.failure(it)
        }
    }
}
