/*
 * Turns the user-validation DTO into a domain UserValidationResponse on the supplied dispatcher,
 * returning it through ResultFromApi. The nested result object supplies the Data fields, and the
 * outer DTO supplies the status fields. Any exception thrown during mapping becomes a failure
 * result rather than propagating.
 */
package com.qp.data.mappers.utils

import com.qp.data.network.dto.userValidation.UserValidationResponseDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.userValidation.Data
import com.qp.domain.entities.userValidation.UserValidationResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object UserValidationMapper {
    suspend fun map(
        userValidationResponseDto: UserValidationResponseDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<UserValidationResponse> = withContext(dispatcher) {
        runCatching {
            val resultDto = userValidationResponseDto.result
            // A null result does not fail the mapping: every string falls back to empty through
            // orEmpty and both flags fall back to false, so the caller receives a blank Data.
            val domainData = Data(
                guestToken = resultDto?.guestToken .orEmpty(),
                accessToken = resultDto?.accessToken .orEmpty(),
                grantType = resultDto?.grantType .orEmpty(),
                isVertical = resultDto?.isVertical == true,
                closedCommunity = resultDto?.closedCommunity == true,
                clientId = resultDto?.clientId .orEmpty(),
                privacyPolicy = resultDto?.privacyPolicy .orEmpty(),
                aboutUs = resultDto?.aboutUs .orEmpty(),
                termsAndConditions = resultDto?.termsAndConditions .orEmpty()
            )
            val domainResponse = UserValidationResponse(
                data = domainData
            ).apply {
                // Status, message and code come from the outer DTO, not from result, so they
                // survive even when result is null.
                this.status = userValidationResponseDto.status
                this.statusMessage = userValidationResponseDto.statusMessage
                this.statusCode = userValidationResponseDto.statusCode
            }
            ResultFromApi.success(domainResponse)
        }.getOrElse {
            ResultFromApi.failure(it)
        }
    }
}
