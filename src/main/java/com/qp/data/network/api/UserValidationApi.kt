/*
 * Declares the SDK initialize call. Here the access token, SDK version, platform, timestamp and
 * device id are passed by the caller as explicit per-call headers, and the API key is sent as a
 * query parameter.
 */
package com.qp.data.network.api

import com.qp.data.network.dto.userValidation.UserValidationResponseDto
import com.qp.data.network.response.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface UserValidationApi {

    @GET("v1/sdk/initialize")
    suspend fun sdkInitialize(
        @Header("access_token") accessToken: String,
        @Header("sdk-version") sdkVersion: String,
        @Header("app-platform") appPlatform: String,
        @Header("request-timestamp") requestTimeStamp: String,
        @Header("device-id") deviceId: String,
        @Query("api-key") apiKey: String,
    ): NetworkResponse<UserValidationResponseDto>
}
