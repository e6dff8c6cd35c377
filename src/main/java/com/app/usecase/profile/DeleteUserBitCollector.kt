/*
 * Forwards each delete-post API result to a three-slot callback: success gives the BaseResponse
 * plus an empty string in the third slot, and failure gives the exception with both other slots
 * null.
 */
package com.app.usecase.profile

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteUserBitCollector(private val result: (Throwable?, BaseResponse?,String?) -> Unit) :
    FlowCollector<ResultFromApi<out BaseResponse>> {

    override suspend fun emit(resultFromApi: ResultFromApi<out BaseResponse>) {
        when(resultFromApi) {
            is ResultFromApi.Success -> {
                result.invoke(null,resultFromApi.value,"")
            }
            is ResultFromApi.Failure -> {
                result.invoke(resultFromApi.exception, null,null)
            }
        }
    }
}
