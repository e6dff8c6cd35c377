/*
 * Gson shapes of a sound list answer: the status envelope, paging counts and one entry per sound.
 */
package com.qp.data.network.dto.creator.addMusic

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class AddMusicResDto(
    @SerializedName("data")
    val data: List<AddMusicDataDto>? = null,

    @SerializedName("page")
    val page: Int? = null,

    @SerializedName("perPage")
    val perPage: Int? = null,

    @SerializedName("total")
    val total: Int? = null
) : BaseResponseDto()

/**
 * duration arrives as a string rather than a number, and any field may be null.
 */
data class AddMusicDataDto(
    @SerializedName("artist")
    val artist: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("duration")
    val duration: String? = null,

    @SerializedName("soundId")
    val soundId: String? = null,

    @SerializedName("soundUrl")
    val soundUrl: String? = null,

    @SerializedName("thumbnail")
    val thumbnail: String? = null,

    @SerializedName("title")
    val title: String? = null
)
