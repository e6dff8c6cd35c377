/*
 * Adds a list of video id strings to the fields inherited from BaseResponse.
 */
package com.qp.domain.entities.feed.like

import com.qp.domain.entities.commonResponse.BaseResponse

data class VideoLikeList(
    val videosId: List<String>
) : BaseResponse()
