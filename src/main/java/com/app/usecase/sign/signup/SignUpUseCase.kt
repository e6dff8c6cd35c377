/*
 * Declares the sign-up use case: a SignUpRequest in, a flow of ResultFromApi<BaseResponse> out.
 */
package com.app.usecase.sign.signup

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.entities.signup.SignUpRequest
import kotlinx.coroutines.flow.Flow

interface SignUpUseCase : UseCase<SignUpRequest, Flow<ResultFromApi<BaseResponse>>>
