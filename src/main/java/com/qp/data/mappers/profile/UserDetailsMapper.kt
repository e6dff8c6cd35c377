/*
 * Maps a user-profile response DTO into a UserProfile entity on the supplied dispatcher. Every
 * profile field is read through a safe call, so a missing profile still yields a complete
 * UserDetails built only from defaults. The status fields are then copied onto the entity and the
 * result is returned as a success. Any Throwable thrown during mapping becomes a failure result.
 */
package com.qp.data.mappers.profile

import com.qp.data.network.dto.profile.UserDetailsResDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.DeviceDetails
import com.qp.domain.entities.profile.UserDetails
import com.qp.domain.entities.profile.UserProfile
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object UserDetailsMapper {
    suspend fun map(userDetailsResDto: UserDetailsResDto, dispatcher: CoroutineDispatcher): ResultFromApi<UserProfile> {
        return withContext(dispatcher) {
            try {
                // If userProfile is null, every field takes its default: empty strings, counts 0,
                // an empty device list and follow -1. The unnamed false is a positional argument,
                // so it fills whichever parameter UserDetails declares right after videoCount.
                val mappedData = UserProfile(
                    userDetails = UserDetails(
                        businessId = userDetailsResDto.userProfile?.businessId ?: "",
                        description = userDetailsResDto.userProfile?.description ?: "",
                        deviceDetailDto = userDetailsResDto.userProfile?.deviceDetailDto?.map {
                            // Each device entry gets empty-string defaults for its three fields,
                            // and a missing device list becomes an empty list, never null.
                            DeviceDetails(
                                deviceId = it.deviceId ?: "",
                                deviceType = it.deviceType ?: "",
                                firebaseToken = it.firebaseToken ?: "",
                            )
                        } ?: emptyList(),
                        email = userDetailsResDto.userProfile?.email ?: "",
                        follow = userDetailsResDto.userProfile?.follow ?: -1,
                        followersCount = userDetailsResDto.userProfile?.followersCount ?: 0,
                        followingCount = userDetailsResDto.userProfile?.followingCount ?: 0,
                        fullName = userDetailsResDto.userProfile?.fullName ?: "",
                        profileImageUrl = userDetailsResDto.userProfile?.profileImageUrl
                            ?: "",
                        userId = userDetailsResDto.userProfile?.userId ?: "",
                        userName = userDetailsResDto.userProfile?.userName ?: "",
                        videoCount = userDetailsResDto.userProfile?.videoCount ?: 0,
                        false,
                        metaKeys = userDetailsResDto.userProfile?.metaKeys ?: "",
                        rewardPoints = userDetailsResDto.userProfile?.rewardPoints ?: 0,
                    ),
                )
                // Status fields are set on the built entity after construction and copied
                // unchanged, with no fallback.
                mappedData.apply {
                    status = userDetailsResDto.status
                    statusMessage = userDetailsResDto.statusMessage
                    statusCode = userDetailsResDto.statusCode
                }
                ResultFromApi.success(mappedData)
            } catch (error: Throwable) {
                ResultFromApi.failure(error)
            }
        }
    }
}
