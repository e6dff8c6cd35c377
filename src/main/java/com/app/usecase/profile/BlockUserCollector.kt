/*
 * Converts each block or unblock result from the API flow into one call of the stored callback,
 * which is declared with CommonResponse while the flow carries BaseResponse.
 */
package com.app.usecase.profile

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.entities.profile.CommonResponse
import kotlinx.coroutines.flow.FlowCollector

internal class BlockUserCollector(private val result: (Throwable?, CommonResponse?) -> Unit) :
    FlowCollector<ResultFromApi<BaseResponse?>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(resultFromApi: ResultFromApi<BaseResponse?>) {
        when(resultFromApi) {
            is ResultFromApi.Success -> {
                (result as (Throwable?, BaseResponse?, String?) -> Unit).invoke(null, resultFromApi.value,"")
            }
            is ResultFromApi.Failure -> {
                // A failure passes the exception and a null response.
                result.invoke(resultFromApi.exception , null)
            }
        }
    }

}
