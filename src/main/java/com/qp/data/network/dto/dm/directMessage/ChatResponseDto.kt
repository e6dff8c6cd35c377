/*
 * Wraps one page of chat messages, with page, perPage and total describing the paging.
 */
package com.qp.data.network.dto.dm.directMessage

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

/**
 * The JSON key result is exposed as data and defaults to an empty list when absent.
 */
data class ChatResponseDto(
    @SerializedName("message")
    val message: String? = null,

    @SerializedName("page")
    val page: Int? = null,

    @SerializedName("perPage")
    val perPage: Int? = null,

    @SerializedName("total")
    val total: Int? = null,

    @SerializedName("result")
    val data: List<ChatDataDto> = emptyList(),
) : BaseResponseDto()
