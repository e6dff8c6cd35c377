package com.qp.data.network.curation

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.feed.HashtagsDto
import com.qp.data.network.api.ContentUrlDto

/** One item of a curated rail; which fields are set depends on the rail's content type (video, category, challenge, hashtag, profile). */
data class RailItemDto(
    @SerializedName("assetId")
    val assetId: String? = null,

    @SerializedName("bannerUrl")
    val bannerUrl: String? = null,

    @SerializedName("category")
    val category: CategoryDto? = null,

    @SerializedName("challenge")
    val challengeDto: ChallengeDto? = null,

    @SerializedName("commentCount")
    val commentCount: Int? = null,

    @SerializedName("contentType")
    val contentType: String? = null,

    @SerializedName("contentUrls")
    val contentUrlDto: List<ContentUrlDto>? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("displayName")
    val displayName: String? = null,

    @SerializedName("duration")
    val duration: String? = null,

    @SerializedName("firstName")
    val firstName: String? = null,

    @SerializedName("followers")
    val followers: Int? = null,

    @SerializedName("hashtag")
    val hashtag: HashtagsDto? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("lastName")
    val lastName: String? = null,

    @SerializedName("likeCount")
    val likeCount: Int? = null,

    @SerializedName("ordering")
    val ordering: Int? = null,

    @SerializedName("playCount")
    val playCount: String? = null,

    @SerializedName("pristineImage")
    val pristineImage: String? = null,

    @SerializedName("profile")
    val profile: ProfileDto? = null,

    @SerializedName("thumbnail")
    val thumbnail: String? = null,

    @SerializedName("topicId")
    val topicId: String? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("userId")
    val userId: String? = null,

    @SerializedName("video")
    val video: VideoDto? = null,

    @SerializedName("videoCount")
    val videoCount: Int? = null,

    @SerializedName("viewCount")
    val viewCount: Int? = null
)
