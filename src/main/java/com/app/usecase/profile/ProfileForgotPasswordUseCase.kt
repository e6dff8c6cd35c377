/*
 * Declares the forgot password request: a string goes in, and a flow of BaseResponse API results
 * comes out.
 */
package com.app.usecase.profile

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse

import kotlinx.coroutines.flow.Flow

interface ProfileForgotPasswordUseCase :
    UseCase<String, Flow<ResultFromApi<BaseResponse>>>
