/*
 * One page of suggestion results with paging counts and searched keyword, extending BaseResponse.
 */
package com.qp.domain.entities.creator.autoSuggestion

import com.qp.domain.entities.commonResponse.BaseResponse

data class AutoSuggestionInfo(
	val total: Int,
	val page: Int,
	val perPage: Int,
	val data: AutoSuggestionData,
	val searchKeyword: String
)  : BaseResponse()
