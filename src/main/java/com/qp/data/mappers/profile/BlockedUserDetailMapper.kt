/*
 * Builds a BlockedUserDetail from a blocked-users response that may itself be null.
 * getBlockedUserDetail converts the blockedByUser and blockedUser lists into UserInfo entries,
 * giving each field an empty-string fallback, and map then adds the status fields. A null response
 * therefore still succeeds, with empty lists and default status values.
 */
package com.qp.data.mappers.profile

import com.qp.data.network.dto.profile.BlockedUserDetailDto
import com.qp.data.network.dto.profile.BlockedUserDetailResDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.UserInfo
import com.qp.domain.entities.profile.BlockedUserDetail
import com.qp.domain.entities.profile.BlockedUsersInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object BlockedUserDetailMapper {
    /**
     * Each list is mapped on its own, keeping entry order. A null detail or a null list gives an
     * empty list instead of null.
     */
    private fun getBlockedUserDetail(userDetail: BlockedUserDetailDto?): BlockedUsersInfo {
        return BlockedUsersInfo(
            blockedByUser = userDetail?.blockedByUser?.map { user ->
                UserInfo(
                    email = user.email ?: "",
                    fullName = user.fullName ?: "",
                    profileImageUrl = user.profileImageUrl ?: "",
                    userId = user.userId ?: "",
                    userName = user.userName ?: ""
                )
            } ?: emptyList(),
            blockedUser = userDetail?.blockedUser?.map { users ->
                UserInfo(
                    email = users.email ?: "",
                    fullName = users.fullName ?: "",
                    profileImageUrl = users.profileImageUrl ?: "",
                    userId = users.userId ?: "",
                    userName = users.userName ?: ""
                )
            } ?: emptyList()
        )
    }

    suspend fun map(
        blockedUserResDto: BlockedUserDetailResDto?,
        dispatcher: CoroutineDispatcher,
    ): ResultFromApi<BlockedUserDetail> =
        withContext(dispatcher) {
            return@withContext try {
                val mapped = BlockedUserDetail(
                    data = getBlockedUserDetail(blockedUserResDto?.data)
                ).apply {
                    // With no response, status and statusMessage become "" and statusCode becomes
                    // -1, set inside apply after the entity is built.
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
