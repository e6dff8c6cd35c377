/*
 * Same shape as MyCoupons: a PointHistoryData list that defaults to null, paging counts, and a
 * success flag.
 */
package com.qp.domain.entities.rewards

import com.qp.domain.entities.commonResponse.BaseResponse

data class PointHistory(
    val `data`: List<PointHistoryData>? = null,
    val perPage: Int,
    val total: Int,
    val success: Boolean
):BaseResponse()
