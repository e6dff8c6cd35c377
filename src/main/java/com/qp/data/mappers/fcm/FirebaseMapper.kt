/*
 * Converts a Firebase token response DTO into a FirebaseTokenInfo on the given dispatcher and
 * wraps the outcome in ResultFromApi.
 */
package com.qp.data.mappers.fcm

import com.qp.data.network.dto.fcm.FirebaseTokenInfoDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.fcm.FirebaseTokenInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object FirebaseMapper {
    suspend fun map(
        data: FirebaseTokenInfoDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<FirebaseTokenInfo> = withContext(dispatcher) {
        try {
            // A null statusCode becomes 0, a null success becomes false and a null message becomes
            // an empty string, so a DTO with empty fields still maps to a success.
            ResultFromApi.success(
                FirebaseTokenInfo(
                    statusCode = data.statusCode ?: 0,
                    success = data.success ?: false,
                    message = data.message ?: ""
                )
            )
        } catch (e: Throwable) {
            ResultFromApi.failure(e)
        }
    }
}
