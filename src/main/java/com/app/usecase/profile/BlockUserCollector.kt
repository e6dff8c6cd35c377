/*
 * Converts each block or unblock result from the API flow into one call of the stored callback,
 * which is declared with CommonResponse while the flow carries BaseResponse.
 */
package com.app.usecase.profile

import com.qp.data.network.status.HttpStatus
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.entities.profile.CommonError
import com.qp.domain.entities.profile.CommonResponse
import kotlinx.coroutines.flow.FlowCollector

internal class BlockUserCollector(private val result: (Throwable?, CommonResponse?) -> Unit) :
    FlowCollector<ResultFromApi<BaseResponse?>> {
    override suspend fun emit(resultFromApi: ResultFromApi<BaseResponse?>) {
        when(resultFromApi) {
            is ResultFromApi.Success -> {
                // The response is handed on as a CommonResponse built from its status code and message.
                val done = resultFromApi.value?.statusCode == HttpStatus.DATA_FOUND.value
                result.invoke(null, resultFromApi.value?.let { CommonResponse(it.statusMessage, it.statusCode, done, CommonError(it.statusCode, done)) })
            }
            is ResultFromApi.Failure -> {
                // A failure passes the exception and a null response.
                result.invoke(resultFromApi.exception , null)
            }
        }
    }

}
