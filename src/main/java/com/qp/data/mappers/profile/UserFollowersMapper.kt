/*
 * Converts a paged followers response DTO into a UserFollowers entity on the supplied dispatcher.
 * The paging numbers and each listed user are mapped with per-field defaults. The status fields
 * are copied on afterwards and the entity is returned as a success. Any Throwable raised while
 * mapping comes back as a failure instead.
 */
package com.qp.data.mappers.profile

import com.qp.data.network.dto.profile.UserFollowerResDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.DeviceDetails
import com.qp.domain.entities.profile.UserDetails
import com.qp.domain.entities.profile.UserFollowers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object UserFollowersMapper {
    suspend fun map(userFollowerResDto: UserFollowerResDto, dispatcher: CoroutineDispatcher): ResultFromApi<UserFollowers> {
        return withContext(dispatcher) {
            try {
                // A missing page, perPage or total becomes -1, while a missing user list becomes
                // empty. So a response holding only page 2 yields page 2, perPage -1, total -1 and
                // no users.
                val mappedData = UserFollowers(
                    page = userFollowerResDto.page ?: -1,
                    perPage = userFollowerResDto.perPage ?: -1,
                    total = userFollowerResDto.total ?: -1,
                    listUsers = userFollowerResDto.data?.map {
                        // Each user gets the same defaults as in the single-profile mapping: empty
                        // strings, counts 0 and follow -1. The unnamed false fills, by position,
                        // the parameter declared after videoCount.
                        UserDetails(
                            businessId = it.businessId ?: "",
                            description = it.description ?: "",
                            deviceDetailDto = it.deviceDetailDto?.map {
                                // This inner it shadows the user's it, so these three fields are
                                // read from the device entry, not from the user.
                                DeviceDetails(
                                    deviceId = it.deviceId ?: "",
                                    deviceType = it.deviceType ?: "",
                                    firebaseToken = it.firebaseToken ?: "",
                                )
                            } ?: emptyList(),
                            email = it.email ?: "",
                            follow = it.follow ?: -1,
                            followersCount = it.followersCount ?: 0,
                            followingCount = it.followingCount ?: 0,
                            fullName = it.fullName ?: "",
                            profileImageUrl = it.profileImageUrl ?: "",
                            userId = it.userId ?: "",
                            userName = it.userName ?: "",
                            videoCount = it.videoCount ?: 0,
                            false,
                            metaKeys = it.metaKeys ?: "",
                            rewardPoints = it.rewardPoints ?: 0,
                        )
                    } ?: emptyList(),
                )
                // Status fields are assigned after construction and copied unchanged, with no
                // defaults applied.
                mappedData.apply {
                    status = userFollowerResDto.status
                    statusMessage = userFollowerResDto.statusMessage
                    statusCode = userFollowerResDto.statusCode
                }
                ResultFromApi.success(mappedData)
            } catch (error: Throwable) {
                ResultFromApi.failure(error)
            }
        }
    }
}
