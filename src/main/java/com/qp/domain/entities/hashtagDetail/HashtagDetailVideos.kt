/*
 * One page of hashtag videos with page, perPage and total counts; listVideos defaults to empty and
 * allows null entries.
 */
package com.qp.domain.entities.hashtagDetail

import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.entities.feed.VideoInfo

data class HashtagDetailVideos(
    val page: Int,
    val perPage: Int,
    val total: Int,
    val listVideos: List<VideoInfo?> = emptyList()
) : BaseResponse()
