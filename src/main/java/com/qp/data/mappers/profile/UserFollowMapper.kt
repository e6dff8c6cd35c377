/*
 * Maps a follow response DTO into a UserFollow entity on the given dispatcher, defaulting a
 * missing message to empty and a missing statusCode to -1. A thrown Throwable becomes a failure
 * result.
 */
package com.qp.data.mappers.profile

import com.qp.data.network.dto.profile.UserFollowResDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.UserFollow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object UserFollowMapper {
    suspend fun map(userFollowResDto: UserFollowResDto, dispatcher: CoroutineDispatcher): ResultFromApi<UserFollow> {
        return withContext(dispatcher) {
            try {
                // success is true only when the DTO holds true; null and false both map to false.
                val mappedData = UserFollow(
                    message = userFollowResDto.message ?: "",
                    statusCode = userFollowResDto.statusCode ?: -1,
                    success = userFollowResDto.success == true,
                )
                ResultFromApi.success(mappedData)
            } catch (error: Throwable) {
                ResultFromApi.failure(error)
            }
        }
    }
}
