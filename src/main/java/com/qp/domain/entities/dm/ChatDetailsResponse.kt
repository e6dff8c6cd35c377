/*
 * Wraps one page of chat messages with its paging counters.
 */
package com.qp.domain.entities.dm

import com.qp.domain.entities.commonResponse.BaseResponse

/**
 * Assumes total, perPage and page describe the list held in data.
 */
data class ChatDetailsResponse(
    val message : String,
    val total : Int,
    val perPage : Int,
    val page : Int,
    val data : List<ChatData>
): BaseResponse()
