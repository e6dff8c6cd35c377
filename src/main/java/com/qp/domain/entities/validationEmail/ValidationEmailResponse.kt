/*
 * Wraps a validation result and success flag in the shared base response.
 */
package com.qp.domain.entities.validationEmail

import com.qp.domain.entities.commonResponse.BaseResponse

data class ValidationEmailResponse(
    val result: ValidationEmailResult,
    val success: Boolean
) : BaseResponse()
