/*
 * Gson shapes of the sticker list answer and of each sticker in it.
 */
package com.qp.data.network.dto.creator.addStickers

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

/** Answer of `v1/creator/stickers`: one page of stickers. */
data class StickersResDto(
    @SerializedName("page")
    val page: Int = 0,

    @SerializedName("perPage")
    val perPage: Int = 0,

    @SerializedName("result")
    val result: List<StickerDto> = emptyList(),

    @SerializedName("total")
    val total: Int = 0
) : BaseResponseDto()

/**
 * Every parameter has a default, so Kotlin gives the class a no-argument constructor. A key
 * missing from the JSON then keeps its empty or false default.
 */
data class StickerDto(
    @SerializedName("coverImage")
    val coverImage: String = "",

    @SerializedName("default")
    val default: Boolean = false,

    @SerializedName("stickerId")
    val stickerId: String = "",

    @SerializedName("stickerName")
    val stickerName: String = ""
)
