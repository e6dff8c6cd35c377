/*
 * Maps the discover sounds list. DiscoverSoundsDataDto holds a list of DiscoverSoundsDataDataDto,
 * each one sound's metadata, thumbnail and soundUrl.
 */
package com.qp.data.network.dto.discover.sounds

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

/**
 * data defaults to an empty list when the key is absent.
 */
data class DiscoverSoundsDataDto(
    @SerializedName("data")
    val data: List<DiscoverSoundsDataDataDto> = emptyList()
) : BaseResponseDto()

/**
 * duration is kept as a nullable String, not a number, so a caller that needs it as a number must
 * parse it and handle null or malformed text.
 */
data class DiscoverSoundsDataDataDto(
    @SerializedName("artist")
    val artist: String? = null,

    @SerializedName("businessId")
    val businessId: String? = null,

    @SerializedName("createdAt")
    val createdAt: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("duration")
    val duration: String? = null,

    @SerializedName("language")
    val language: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("projectId")
    val projectId: String? = null,

    @SerializedName("soundId")
    val soundId: String? = null,

    @SerializedName("soundUrl")
    val soundUrl: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("thumbnail")
    val thumbnail: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("updatedAt")
    val updatedAt: String? = null
)
