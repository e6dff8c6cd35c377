/*
 * Turns a timeline user-details response DTO into a domain entity on the caller's dispatcher. map
 * builds the entity and hands the nested user record to getUserDetails. It then copies the
 * response status fields onto the entity and returns it as a success. A Throwable raised anywhere
 * inside becomes a failure result instead.
 */
package com.qp.data.mappers.profile

import com.qp.data.network.dto.profile.UserDataDto
import com.qp.data.network.dto.profile.UserUserDetailsDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.TimelineUserData
import com.qp.domain.entities.profile.TimelineUserDetails
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object TimeLineDetailsMapper {
    suspend fun map(timelineUserDetailsDto: UserUserDetailsDto, dispatcher: CoroutineDispatcher): ResultFromApi<TimelineUserDetails> {
        return withContext(dispatcher) {
            try {
                // When the whole nested user record is absent, a fully blank record with zero
                // counts and empty strings is used instead, so data is never null.
                val mappedData = TimelineUserDetails(
                    timelineUserDataDto = timelineUserDetailsDto.userDataDto?.let { userData ->
                        getUserDetails(userData)
                    } ?: TimelineUserData(
                        commentCount = 0,
                        fullName = "",
                        id = "",
                        likeCount = 0,
                        profileImageUrl = "",
                        shareCount = 0,
                        status = "",
                        userId = "",
                        userName = "",
                    )
                )
                // Status fields are assigned after construction rather than passed to the
                // constructor, and are copied as they arrive with no defaults.
                mappedData.apply {
                    status = timelineUserDetailsDto.status
                    statusMessage = timelineUserDetailsDto.statusMessage
                    statusCode = timelineUserDetailsDto.statusCode
                }
                ResultFromApi.success(mappedData)
            } catch (error: Throwable) {
                ResultFromApi.failure(error)
            }
        }
    }

    /**
     * Each missing field falls back on its own: a record holding only userName "a" gives userName
     * "a", all three counts 0 and every other string empty.
     */
    private fun getUserDetails(userData: UserDataDto): TimelineUserData {
        return TimelineUserData(
            commentCount = userData.commentCount ?: 0,
            fullName = userData.fullName ?: "",
            id = userData.id ?: "",
            likeCount = userData.likeCount ?: 0,
            profileImageUrl = userData.profileImageUrl ?: "",
            shareCount = userData.shareCount ?: 0,
            status = userData.status ?: "",
            userId = userData.userId ?: "",
            userName = userData.userName ?: "",
        )
    }
}
