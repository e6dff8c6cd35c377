/*
 * Page of followed users extending BaseResponse; unlike UserFollowers, listUsers is non-null and
 * has no default.
 */
package com.qp.domain.entities.profile

import com.qp.domain.entities.commonResponse.BaseResponse

data class UserFollowings(
	val page: Int,
	val perPage: Int,
	val total: Int,
	val listUsers: List<UserDetails>,
)
:BaseResponse()
