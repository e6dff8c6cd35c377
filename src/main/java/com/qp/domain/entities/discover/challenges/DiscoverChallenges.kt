/*
 * Carries a page of challenge Data with total, page and perPage values, extending BaseResponse.
 */
package com.qp.domain.entities.discover.challenges

import com.qp.domain.entities.commonResponse.BaseResponse

data class DiscoverChallenges(
    val data: List<Data>,
    val total: Int,
    val page: Int,
    val perPage: Int
) : BaseResponse()
