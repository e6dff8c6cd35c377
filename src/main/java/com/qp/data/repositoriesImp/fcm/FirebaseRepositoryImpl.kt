/*
 * Sends a device's push token, device id and device type to the server and turns the reply into a
 * FirebaseTokenInfo result. The domain request is copied field by field into the network DTO. Only
 * a successful response is passed through FirebaseMapper, so failures skip mapping.
 */
package com.qp.data.repositoriesImp.fcm

import com.qp.data.mappers.fcm.FirebaseMapper
import com.qp.data.network.api.FirebaseApi
import com.qp.data.network.dto.fcm.FirebaseTokenRequestDto
import com.qp.data.network.response.NetworkResponse
import com.qp.data.network.response.toResult
import com.qp.domain.ResultFromApi
import com.qp.domain.flatten
import com.qp.domain.entities.fcm.FirebaseTokenInfo
import com.qp.domain.entities.fcm.FirebaseTokenRequest
import com.qp.domain.repositories.FirebaseRepository
import kotlinx.coroutines.CoroutineDispatcher

class FirebaseRepositoryImpl(
    private val firebaseApi: FirebaseApi,
    private val coroutineDispatcher: CoroutineDispatcher
) : FirebaseRepository {

    override suspend fun fcmToken(request: FirebaseTokenRequest): ResultFromApi<FirebaseTokenInfo> {
        val response = firebaseApi.setFirebaseToken(
            FirebaseTokenRequestDto(
                firebaseToken = request.firebaseToken,
                deviceId = request.deviceId,
                deviceType = request.deviceType
            )
        )

        // A Failure is returned as is, keeping its own status and error. toResult().flatten() then
        // collapses the wrapped mapped value into a single ResultFromApi.
        return when (response) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                response.statusCode,
                response.headers,
                FirebaseMapper.map(response.value, coroutineDispatcher)
            )
            is NetworkResponse.Failure -> response
        }.toResult().flatten()
    }
}
