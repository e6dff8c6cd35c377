/*
 * Adds to BaseResponse a nullable string list that defaults to empty rather than null.
 */
package com.qp.domain.entities.feed.report

import com.qp.domain.entities.commonResponse.BaseResponse

data class ReportVideo(
    val listData: List<String>? = emptyList()
) : BaseResponse()
