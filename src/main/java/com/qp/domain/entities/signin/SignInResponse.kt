/*
 * Carries the sign-in payload as data and inherits everything else from BaseResponse.
 */
package com.qp.domain.entities.signin

import com.qp.domain.entities.commonResponse.BaseResponse

data class SignInResponse(val data: SignInInfo) : BaseResponse()
