/*
 * Paged video response; listVideo defaults to empty but is nullable, so null must be handled.
 */
package com.qp.domain.entities.feed

import com.qp.domain.entities.commonResponse.BaseResponse

data class HomeFeed (
    val page: Int,
    val perPage: Int,
    val total: Int,
    val listVideo: List<VideoInfo>? = emptyList()
): BaseResponse()
