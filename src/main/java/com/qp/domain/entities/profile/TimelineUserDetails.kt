/*
 * A response that wraps one TimelineUserData record together with the fields inherited from
 * BaseResponse.
 */
package com.qp.domain.entities.profile

import com.qp.domain.entities.commonResponse.BaseResponse

data class TimelineUserDetails (
    val timelineUserDataDto: TimelineUserData
        ): BaseResponse()
