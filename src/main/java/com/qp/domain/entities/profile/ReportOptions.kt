/*
 * Wraps the report option data in a response that also carries the fields inherited from
 * BaseResponse.
 */
package com.qp.domain.entities.profile

import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.entities.profile.checkUserNameAvailable.ReportsOptionsData

data class ReportOptions (
    val data: ReportsOptionsData
        ): BaseResponse()
