/*
 * Wraps one UserDetails in a BaseResponse; userDetails is a var, so it can be replaced after
 * creation.
 */
package com.qp.domain.entities.profile

import com.qp.domain.entities.commonResponse.BaseResponse

data class UserProfile(
    var userDetails: UserDetails
)
:BaseResponse()
