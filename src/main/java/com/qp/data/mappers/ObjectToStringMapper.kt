/*
 * Reads a Retrofit raw response body as text on the given dispatcher and wraps it in a
 * ResultFromApi, turning any thrown exception into a failure instead of propagating it.
 */
package com.qp.data.mappers

import com.qp.domain.ResultFromApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

object ObjectToStringMapper {

    suspend fun map(responseBody: Response<ResponseBody>,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<String> {
        return withContext(dispatcher){
            kotlin.runCatching {
                // A missing body yields a success holding an empty string.
                val sBody = responseBody?.body()?.string() ?: ""
                ResultFromApi.success(sBody)
            }.getOrElse {
                ResultFromApi.failure(it)
            }
        }
    }
}
