/*
 * Converts a tag-friend API response DTO into the domain TagFriendList, wrapped in a
 * ResultFromApi, and does the work on a dispatcher the caller supplies. Missing paging numbers
 * become 0, and every missing per-user field becomes 0 or an empty string. The response's status
 * fields are copied onto the list after it is built. An exception thrown during mapping comes back
 * as a failure result instead of propagating.
 */
package com.quabeVel.data.mappers.creator

import com.qp.data.network.dto.creator.tagFriend.TagFriendResDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.creator.tagUser.TagFriendInfo
import com.qp.domain.entities.creator.tagUser.TagFriendList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object TagFriendMapper {
    suspend fun map (
        tagResDto: TagFriendResDto,
        dispatcher: CoroutineDispatcher,
    ): ResultFromApi<TagFriendList> {
        // The caller picks the dispatcher, so the field-by-field copying can run off the calling
        // thread.
        return withContext(dispatcher) {
            try {
                // Example: a DTO with page = 2, perPage = null and total = null yields
                // TagFriendList(2, 0, 0, ...).
                val tagUserList = TagFriendList(
                    tagResDto.page ?: 0,
                    tagResDto.perPage ?: 0,
                    tagResDto.total ?: 0,
                    tagResDto.data?.map {
                        // Each DTO user becomes one TagFriendInfo in the same order, with counts
                        // defaulting to 0 and text fields to "".
                        TagFriendInfo(
                            followingCount = it.followingCount ?: 0,
                            followersCount = it.followersCount ?: 0,
                            userName = it.userName ?: "",
                            profileImageUrl = it.profileImageUrl ?: "",
                            deviceId = it.deviceId ?: "",
                            deviceType = it.deviceType ?: "",
                            businessId = it.businessId ?: "",
                            description = it.description ?: "",
                            id = it.id ?: "",
                            userId = it.userId ?: "",
                            email = it.email ?: "",
                            fullName = it.fullName ?: "",
                            planType = it.planType ?: "",
                            updatedAt = it.updatedAt ?: "",
                            createdAt = it.createdAt ?: "",
                            status = it.status ?: ""
                        )
                    } ?: emptyList()
                ).apply {
                    // Status code, message and status are copied as-is, with no defaults.
                    this.apply {
                        this.statusCode = tagResDto.statusCode
                        this.statusMessage = tagResDto.statusMessage
                        this.status = tagResDto.status
                    }
                }
                return@withContext ResultFromApi.success(tagUserList)
            } catch (e: Throwable) {
                return@withContext ResultFromApi.failure(e)
            }


        }

    }
}
