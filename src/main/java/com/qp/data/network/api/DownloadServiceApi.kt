/*
 * Fetches a file from a full URL. @Streaming leaves the ResponseBody unbuffered, so callers read
 * it as a stream.
 */
package com.qp.data.network.api

import com.qp.data.network.response.NetworkResponse
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadServiceApi {

    @Streaming
    @GET
    suspend fun downloadFile(
        @Url fileUrl: String
    ): NetworkResponse<ResponseBody>

}
