/*
 * Declares the use case that takes a FirebaseTokenRequest and returns a flow of API results
 * carrying FirebaseTokenInfo.
 */
package com.app.usecase.fcm

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.fcm.FirebaseTokenInfo
import com.qp.domain.entities.fcm.FirebaseTokenRequest

import kotlinx.coroutines.flow.Flow

interface FirebaseTokenUseCase : UseCase<FirebaseTokenRequest, Flow<ResultFromApi<FirebaseTokenInfo>>>
