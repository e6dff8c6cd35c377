/*
 * Declares one Retrofit endpoint that PUTs a FirebaseTokenRequestDto to the user profile's token
 * path and returns the parsed token info.
 */
package com.qp.data.network.api

import com.qp.data.network.dto.fcm.FirebaseTokenInfoDto
import com.qp.data.network.dto.fcm.FirebaseTokenRequestDto
import com.qp.data.network.response.NetworkResponse

import retrofit2.http.Body
import retrofit2.http.PUT

interface FirebaseApi {
    @PUT("v1/user/profile/firebaseToken")
    suspend fun setFirebaseToken(@Body reqBody: FirebaseTokenRequestDto): NetworkResponse<FirebaseTokenInfoDto>

}
