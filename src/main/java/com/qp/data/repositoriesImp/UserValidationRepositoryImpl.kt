/*
 * Validates the user by calling the SDK initialize endpoint with fields copied one by one from the
 * request, then converts the network reply into the domain result type. On success,
 * UserValidationMapper maps the raw body and is given the injected dispatcher, while the status
 * code and headers are kept. Any other response passes through unchanged. toResult then converts
 * the response, and flatten collapses it into a single ResultFromApi.
 */
package com.qp.data.repositoriesImp

import com.qp.data.mappers.utils.UserValidationMapper
import com.qp.data.network.api.UserValidationApi
import com.qp.data.network.response.NetworkResponse
import com.qp.data.network.response.toResult
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.userValidation.UserValidationRequest
import com.qp.domain.entities.userValidation.UserValidationResponse
import com.qp.domain.flatten
import com.qp.domain.repositories.UserValidationRepository
import kotlinx.coroutines.CoroutineDispatcher

internal class UserValidationRepositoryImpl(
    private val userValidationApi: UserValidationApi,
    private val coroutineDispatcher: CoroutineDispatcher,
) : UserValidationRepository {
    override suspend fun validateUser(
        request: UserValidationRequest
    ): ResultFromApi<UserValidationResponse> {
        val result = userValidationApi.sdkInitialize(
            accessToken = request.accessToken,
            sdkVersion = request.sdkVersion,
            appPlatform = request.appPlatform,
            deviceId = request.deviceId,
            requestTimeStamp = request.requestTimeStamp,
            apiKey = request.apiKey,
        )
        // Only the body is replaced, so callers still see the original status code and headers.
        val userValidationResult =
            if (result is NetworkResponse.Success) {
                NetworkResponse.Success(
                    statusCode = result.statusCode,
                    headers = result.headers,
                    value = UserValidationMapper.map(result.value, dispatcher = coroutineDispatcher)
                )
            } else {
                // Non-success responses carry no body to map, so they are forwarded as is for
                // toResult to convert.
                result as NetworkResponse.Failure
            }

        return userValidationResult.toResult().flatten()
    }
}
