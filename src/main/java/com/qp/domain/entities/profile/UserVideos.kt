/*
 * Page of VideoInfo items extending BaseResponse, with page, perPage and total counts;
 * listUserVideos defaults to an empty list but accepts null.
 */
package com.qp.domain.entities.profile

import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.entities.feed.VideoInfo

data class UserVideos(
	val page: Int,
	val perPage: Int,
	val total: Int,
	val listUserVideos: List<VideoInfo>? = listOf(),
)
:BaseResponse()
