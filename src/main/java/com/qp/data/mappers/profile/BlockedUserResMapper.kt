/*
 * Maps a blocked-users response into BlockedUserInfo, passing the blockedByUser and blockedUser
 * values straight from the data object into BlockedUserIds without conversion, along with the
 * status fields. It runs on the given dispatcher and wraps either the result or any thrown error
 * in ResultFromApi.
 */
package com.qp.data.mappers.profile

import com.qp.data.network.dto.profile.BlockedUserResDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.BlockedUserIds
import com.qp.domain.entities.profile.BlockedUserInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object BlockedUserResMapper {
    suspend fun map(
        blockedUserResDto: BlockedUserResDto?,
        dispatcher: CoroutineDispatcher,
    ): ResultFromApi<BlockedUserInfo> =
        withContext(dispatcher) {
            return@withContext try {
                // No fallback is applied here: a null response, data object or list reaches
                // BlockedUserIds as null.
                val blockedUsersInfo = blockedUserResDto?.data?.blockedByUser
                val blockedUserIds = blockedUserResDto?.data?.blockedUser
                val mapped = BlockedUserInfo(
                    data = BlockedUserIds(
                        blockedByUser = blockedUsersInfo,
                        blockedUser = blockedUserIds
                    )
                ).apply {
                    // A missing status or message becomes "" and a missing statusCode becomes -1.
                    this.status = blockedUserResDto?.status ?: ""
                    this.statusMessage = blockedUserResDto?.statusMessage ?: ""
                    this.statusCode = blockedUserResDto?.statusCode ?: -1
                }
                ResultFromApi.success(mapped)
            } catch (th: Throwable) {
                ResultFromApi.failure(th)
            }
        }
}
