/*
 * Holds one page of videos with its page, perPage and total counts; listVideos defaults to an
 * empty list when it is not passed.
 */
package com.qp.domain.entities.soundDetail

import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.entities.feed.VideoInfo

data class SoundDetailVideo(
    val page: Int,
    val perPage: Int,
    val total: Int,
    val listVideos: List<VideoInfo> = emptyList()
) : BaseResponse()
