/*
 * One page of timeline videos with its paging numbers, typed as a BaseResponse.
 */
package com.qp.domain.entities.profile

import com.qp.domain.entities.commonResponse.BaseResponse

data class TimelineVideoList(
    val data: List<TimelineVideoData>,
    val page: Int,
    val perPage: Int,
    val total: Int
) : BaseResponse()
