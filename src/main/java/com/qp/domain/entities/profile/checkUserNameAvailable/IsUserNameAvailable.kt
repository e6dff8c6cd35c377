/*
 * Pairs the availability Data with the searched username inside a BaseResponse, so the result
 * carries the name it was checked for.
 */
package com.qp.domain.entities.profile.checkUserNameAvailable

import com.qp.domain.entities.commonResponse.BaseResponse

data class IsUserNameAvailable(
	var data: Data,
	val searchUserName: String
):BaseResponse()
