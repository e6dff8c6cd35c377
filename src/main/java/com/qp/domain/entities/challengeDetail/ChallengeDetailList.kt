/*
 * Wraps challenge detail with the paging counters page, perPage and total, and extends
 * BaseResponse.
 */
package com.qp.domain.entities.challengeDetail

import com.qp.domain.entities.commonResponse.BaseResponse

data class ChallengeDetailList(
    val challengeDetailInfo: ChallengeDetailInfo,
    val page: Int,
    val perPage: Int,
    val total: Int
) : BaseResponse()
