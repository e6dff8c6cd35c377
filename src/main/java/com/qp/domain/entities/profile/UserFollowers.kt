/*
 * Page of followers extending BaseResponse, with page, perPage and total counts; listUsers
 * defaults to an empty list but accepts null.
 */
package com.qp.domain.entities.profile

import com.qp.domain.entities.commonResponse.BaseResponse

data class UserFollowers(
	val page: Int,
	val perPage: Int,
	val total: Int,
	val listUsers: List<UserDetails>? = listOf(),
)
:BaseResponse()
