/*
 * Sends an FCM token request and receives FirebaseTokenInfo, which the result type allows to be
 * null.
 */
package com.qp.domain.repositories

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.fcm.FirebaseTokenInfo
import com.qp.domain.entities.fcm.FirebaseTokenRequest

interface FirebaseRepository {

    suspend fun fcmToken(request: FirebaseTokenRequest): ResultFromApi<FirebaseTokenInfo>

}
