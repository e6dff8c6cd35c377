/*
 * Converts a top-profile response DTO into a TopProfile that holds a list of ProfileInfo. The work
 * runs on the given dispatcher, and success or a caught Throwable is reported through
 * ResultFromApi.
 */
package com.qp.data.mappers.feed

import com.qp.data.network.dto.feed.TopProfileResDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.ProfileInfo
import com.qp.domain.entities.feed.TopProfile
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object TopProfileMapper {
    suspend fun map(
        topProfileResDto: TopProfileResDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<TopProfile> =
        withContext(dispatcher) {
            try {
                val topProfileRes = topProfileResDto.toTopProfileRes()
                ResultFromApi.success(topProfileRes)
            } catch (e: Throwable) {
                ResultFromApi.failure(e)
            }
        }

    /**
     * Each profile's null fields default to empty strings, or to 0 for videosCount. A null
     * profileList yields an empty list, so the result never holds a null list.
     */
    private fun TopProfileResDto.toTopProfileRes() = TopProfile(
        message = this.message ?: "",
        listProfile = this.profileList?.map { profile ->
            ProfileInfo(
                profileImageUrl = profile.profileImageUrl ?: "",
                userName = profile.userName ?: "",
                fullName = profile.fullName ?: "",
                userId = profile.userId ?: "",
                videoCount = profile.videoCount ?: 0
            )
        } ?: emptyList()
    )
}
