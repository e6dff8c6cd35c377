/*
 * Maps a challenge leaderboard. data holds the challenge's title, description, images and video
 * count, plus a list of LeaderboardVideoDto.
 */
package com.qp.data.network.dto.leaderboard

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class LeaderboardDto(
    @SerializedName("data")
    val data: LeaderboardDataDto? = null
) : BaseResponseDto()

/**
 * challenge and videos are each nullable, so an answer can have videos with no challenge or the
 * reverse.
 */
data class LeaderboardDataDto(
    @SerializedName("challenge")
    val challenge: LeaderboardDataChallengeDto? = null,

    @SerializedName("videos")
    val videos: List<LeaderboardVideoDto>? = null
)

/**
 * videoCount is a nullable Int read separately from the videos list.
 */
data class LeaderboardDataChallengeDto(
    @SerializedName("backgroundImage")
    val backgroundImage: String? = null,

    @SerializedName("bannerImage")
    val bannerImage: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("videoCount")
    val videoCount: Int? = null
)
