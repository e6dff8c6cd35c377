/*
 * Response carrying two lists of full user records for blocking relationships, plus the base
 * response fields.
 */
package com.qp.domain.entities.profile

import com.qp.domain.entities.commonResponse.BaseResponse

data class BlockedUserDetail (
    val data : BlockedUsersInfo
) : BaseResponse()
