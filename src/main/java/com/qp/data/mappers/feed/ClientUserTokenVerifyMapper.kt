/*
 * Turns a client token verification response DTO into a ClientUserInfo with nested UserDetails,
 * running the conversion on the caller's dispatcher. map calls the private extension and wraps its
 * value in ResultFromApi.success, or wraps any Throwable thrown during conversion in
 * ResultFromApi.failure.
 */
package com.qp.data.mappers.feed

import com.qp.data.network.dto.feed.ClientTokenVerifyResDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.ClientUserInfo
import com.qp.domain.entities.feed.UserDetails
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object ClientUserTokenVerifyMapper {
    suspend fun map(
        clientTokenVerifyResDto: ClientTokenVerifyResDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<ClientUserInfo> =
        withContext(dispatcher) {
            try {
                val clientUserTokenVerifyRes = clientTokenVerifyResDto.toClientUserTokenVerifyRes()
                ResultFromApi.success(clientUserTokenVerifyRes)
            } catch (e: Throwable) {
                ResultFromApi.failure(e)
            }
        }

    /**
     * Missing fields never fail the mapping: strings default to empty and statusCode to -1. Status
     * and isCreator are true only when the DTO holds exactly true, so null counts as false. A null
     * clientUserInfo gives every UserDetails field its default.
     */
    private fun ClientTokenVerifyResDto.toClientUserTokenVerifyRes() = ClientUserInfo(
        message = this.message ?: "",
        statusCode = this.statusCode ?: -1,
        success = this.success == true,
        userDetails = UserDetails(
            token = this.clientUserInfo?.token ?: "",
            userId = this.clientUserInfo?.userId ?: "",
            userName = this.clientUserInfo?.userName ?: "",
            fullName = this.clientUserInfo?.fullName ?: "",
            accessToken = this.clientUserInfo?.accessToken ?: "",
            profileImageUrl = this.clientUserInfo?.profileImageUrl ?: "",
            accessType = this.clientUserInfo?.accessType ?: "",
            email = this.clientUserInfo?.email ?: "",
            expiresAt = this.clientUserInfo?.expiresAt ?: "",
            creator = clientUserInfo?.creator == true
        )
    )
}
