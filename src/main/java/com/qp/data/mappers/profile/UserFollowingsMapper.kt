/*
 * Converts a paged followings response DTO into a domain UserFollowings wrapped in ResultFromApi,
 * replacing every missing field with a fixed default. The work runs on the dispatcher the caller
 * passes in. Anything thrown while building the entities comes back as a failure result instead of
 * propagating, so callers branch only on the result.
 */
package com.qp.data.mappers.profile

import com.qp.data.network.dto.profile.UserFollowingResDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.DeviceDetails
import com.qp.domain.entities.profile.UserDetails
import com.qp.domain.entities.profile.UserFollowings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object UserFollowingsMapper {
    suspend fun map(userFollowingResDto: UserFollowingResDto, dispatcher: CoroutineDispatcher): ResultFromApi<UserFollowings> {
        return withContext(dispatcher) {
            try {
                // Missing paging numbers become -1, so they stay distinct from a real zero; a null
                // total gives total = -1 even when the data list has entries.
                val page = userFollowingResDto.page ?: -1
                val perPage = userFollowingResDto.perPage ?: -1
                val total = userFollowingResDto.total ?: -1
                // A null data list becomes an empty list, so the domain list is never null, and
                // the entries keep the response's order.
                val data = userFollowingResDto.data?.map {
                    val businessId = it.businessId ?: ""
                    val description = it.description ?: ""
                    val deviceDetails = it.deviceDetailDto?.map { deviceDetailsDto ->
                        val deviceId = deviceDetailsDto.deviceId ?: ""
                        val deviceType = deviceDetailsDto.deviceType ?: ""
                        val fireBaseToken = deviceDetailsDto.firebaseToken ?: ""
                        DeviceDetails(deviceId, deviceType, fireBaseToken)
                    } ?: listOf()
                    val email = it.email ?: ""
                    // Unlike the counts below, which fall back to 0, a missing follow value falls
                    // back to -1.
                    val follow = it.follow ?: -1
                    val followersCount = it.followersCount ?: 0
                    val followingCount = it.followingCount ?: 0
                    val fullName = it.fullName ?: ""
                    val profileImageUrl = it.profileImageUrl ?: ""
                    val userId = it.userId ?: ""
                    val userName = it.userName ?: ""
                    val videoCount = it.videoCount ?: 0
                    // The literal false fills the thirteenth positional parameter, and no DTO
                    // field feeds it.
                    UserDetails(
                        businessId,
                        description,
                        deviceDetails,
                        email,
                        follow,
                        followersCount,
                        followingCount,
                        fullName,
                        profileImageUrl,
                        userId,
                        userName,
                        videoCount,
                        false,
                        metaKeys = it.metaKeys ?: "",
                        rewardPoints = it.rewardPoints ?: 0
                    )
                } ?: listOf()
                val userFollowings = UserFollowings(page, perPage, total, data)
                // The status fields are assigned after construction and copied without defaults.
                userFollowings.status = userFollowingResDto.status
                userFollowings.statusMessage = userFollowingResDto.statusMessage
                userFollowings.statusCode = userFollowingResDto.statusCode
                ResultFromApi.success(userFollowings)
            } catch (ex: Throwable) {
                // Catching Throwable here also catches cancellation of the withContext block.
                ResultFromApi.failure(ex)
            }
        }
    }
}
