/*
 * Declares the social login use case, which returns the same SignInResponse result type as
 * ordinary sign-in.
 */
package com.app.usecase.sign.social

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.signin.SignInResponse
import com.qp.domain.entities.sociallogin.SocialLogInReq
import kotlinx.coroutines.flow.Flow

interface SocialLogInUseCase :
    UseCase<SocialLogInReq, Flow<ResultFromApi<SignInResponse>>>
