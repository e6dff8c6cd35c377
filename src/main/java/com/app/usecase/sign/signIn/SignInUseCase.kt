/*
 * Fixes the sign-in use case to take a SignInReq and yield a flow of
 * ResultFromApi<SignInResponse>.
 */
package com.app.usecase.sign.signIn

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.signin.SignInReq
import com.qp.domain.entities.signin.SignInResponse
import kotlinx.coroutines.flow.Flow

interface SignInUseCase : UseCase<SignInReq, Flow<ResultFromApi<SignInResponse>>>
