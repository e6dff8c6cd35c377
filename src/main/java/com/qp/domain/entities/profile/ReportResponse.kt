/*
 * A response that carries report data alongside the fields inherited from BaseResponse.
 */
package com.qp.domain.entities.profile

import com.qp.domain.entities.commonResponse.BaseResponse

data class ReportResponse (
    val data: ReportData
        ):BaseResponse()
