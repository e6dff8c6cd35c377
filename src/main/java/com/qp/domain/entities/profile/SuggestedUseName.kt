/*
 * A response whose data is one mutable string, plus the fields inherited from BaseResponse.
 */
package com.qp.domain.entities.profile

import com.qp.domain.entities.commonResponse.BaseResponse

data class SuggestedUseName (
    var data: String
        ): BaseResponse()
