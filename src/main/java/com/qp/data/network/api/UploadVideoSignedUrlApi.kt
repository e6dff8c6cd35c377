/*
 * PUTs a raw RequestBody to the URL passed at call time and returns the unparsed response for the
 * caller to check.
 */
package com.qp.data.network.api

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

interface UploadVideoSignedUrlApi {
    @PUT
    suspend fun uploadVideoOnSignedUrl(
        @Url url: String,
        @Body reqBody: RequestBody
    ):Response<ResponseBody>
}
