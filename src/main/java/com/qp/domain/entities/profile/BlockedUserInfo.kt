/*
 * Response wrapping the lists of blocked user ids in the shared base response type.
 */
package com.qp.domain.entities.profile

import com.qp.domain.entities.commonResponse.BaseResponse

data class BlockedUserInfo (
    val data : BlockedUserIds
) : BaseResponse()
