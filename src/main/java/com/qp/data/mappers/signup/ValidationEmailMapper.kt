/*
 * Builds the domain ValidationEmailResponse from the email-validation DTO on the supplied
 * dispatcher and wraps it in ResultFromApi. Any exception thrown while reading the DTO is caught
 * by runCatching and returned as a failure result instead of propagating to the caller.
 */
package com.qp.data.mappers.signup

import com.qp.data.network.dto.login.validationEmail.ValidationEmailResponseDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.validationEmail.ValidationEmailResponse
import com.qp.domain.entities.validationEmail.ValidationEmailResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object ValidationEmailMapper {
    suspend fun map(
        responseDto: ValidationEmailResponseDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<ValidationEmailResponse> = withContext(dispatcher) {
        runCatching {
            val result = responseDto.result

            // Both flags use == true, so a null value from the server maps to false, the same as
            // an explicit false.
            val domainResult = ValidationEmailResult(
                accountCreated = result.accountCreated == true,
                communityAccess = result.communityAccess == true
            )

            val domainResponse = ValidationEmailResponse(
                result = domainResult,
                success = responseDto.success == true
            ).apply {
                // The status fields are set in apply after construction and copied from the outer
                // DTO unchanged.
                status = responseDto.status
                statusMessage = responseDto.statusMessage
                statusCode = responseDto.statusCode
            }

            ResultFromApi.success(domainResponse)
        }.getOrElse {
            ResultFromApi.failure(it)
        }
    }
}
