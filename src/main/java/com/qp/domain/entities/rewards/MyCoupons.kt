/*
 * A page of PointHistoryData entries with perPage, total and success, on top of BaseResponse.
 */
package com.qp.domain.entities.rewards

import com.qp.domain.entities.commonResponse.BaseResponse

data class MyCoupons(
    val `data`: List<PointHistoryData>? = null,
    val perPage: Int,
    val total: Int,
    val success: Boolean
):BaseResponse()
