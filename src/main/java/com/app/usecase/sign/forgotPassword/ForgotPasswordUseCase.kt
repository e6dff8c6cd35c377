/*
 * Declares the forgot-password use case: it takes a ForgotPasswordRequest and yields a flow of
 * ResultFromApi wrapping BaseResponse.
 */
package com.app.usecase.sign.forgotPassword

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.entities.forgotPassword.ForgotPasswordRequest
import kotlinx.coroutines.flow.Flow

interface ForgotPasswordUseCase :
    UseCase<ForgotPasswordRequest, Flow<ResultFromApi<BaseResponse>>>
