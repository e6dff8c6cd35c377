/*
 * Extends BaseResponse by adding the validation Data payload, which must always be supplied.
 */
package com.qp.domain.entities.userValidation

import com.qp.domain.entities.commonResponse.BaseResponse

data class UserValidationResponse(
    val data: Data
) : BaseResponse()
