/*
 * Maps a sign-in response DTO into a SignInResponse wrapped in ResultFromApi, running on the
 * supplied dispatcher. The user record is filled in so that absent text fields become empty
 * strings and absent lists become empty lists. The status, message and code are then copied onto
 * the response, and any exception during mapping is returned as a failure.
 */
package com.qp.data.mappers.signup

import com.qp.data.network.dto.login.signin.SignInDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.signin.SignInInfo
import com.qp.domain.entities.signin.SignInResponse

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object SignInMapper {
    suspend fun map(
        signInDataDto: SignInDto,
        coroutineDispatcher: CoroutineDispatcher,
    ): ResultFromApi<SignInResponse> = withContext(coroutineDispatcher) {
        try {

            // A SignInInfo is always built, even when data is null, so a response without a user
            // yields an object whose string fields are all empty and whose lists are empty.
            val transformedData = SignInResponse(
                data = SignInInfo(
                    userid = signInDataDto.data?.userId ?: "",
                    fullName = signInDataDto.data?.fullName ?: "",
                    userName = signInDataDto.data?.userName ?: "",
                    email = signInDataDto.data?.email ?: "",
                    description = signInDataDto.data?.description ?: "",
                    profileImageUrl = signInDataDto.data?.profileImageUrl ?: "",
                    token = signInDataDto.data?.token ?: "",
                    // Only mutable lists are taken over; anything else becomes an empty list
                    blockedUser = signInDataDto.data?.blockedUser as? MutableList<String> ?: listOf(),
                    blockedByUser = signInDataDto.data?.blockedByUser as? MutableList<String> ?: listOf(),
                    creator = signInDataDto.data?.creator == true,
                    followingList = signInDataDto.data?.followingList ?: listOf(),
                    accessToken = signInDataDto.data?.accessToken ?: "",
                    userType = signInDataDto.data?.userType ?: "",
                )
            ).also {
                it.status = signInDataDto.status
                it.statusMessage = signInDataDto.statusMessage
                it.statusCode = signInDataDto.statusCode
            }

            // This is a success whenever mapping finishes; the outcome the server reported must be
            // read from status and statusCode.
            ResultFromApi.success(transformedData)
        } catch (error: Throwable) {
            ResultFromApi.failure(error)
        }
    }
}
