/*
 * Implements the token use case by wrapping a single FirebaseRepository.fcmToken call in a cold
 * flow.
 */
package com.app.usecase.fcm

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.fcm.FirebaseTokenInfo
import com.qp.domain.entities.fcm.FirebaseTokenRequest
import com.qp.domain.repositories.FirebaseRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FirebaseTokenUseCaseImpl(private val repository: FirebaseRepository) : FirebaseTokenUseCase {

    override suspend fun execute(request: FirebaseTokenRequest): Flow<ResultFromApi<FirebaseTokenInfo>> {
        return flow {
            // The repository call runs only when the flow is collected, runs again on each new
            // collection, and emits exactly one result.
            emit(repository.fcmToken(request))
        }
    }
}
