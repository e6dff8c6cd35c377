/*
 * Declares suspending sign-in, sign-up, email validation and password reset calls, each taking a
 * request object and returning ResultFromApi. Sign-up and password reset share BaseResponse as
 * their result type.
 */
package com.qp.domain.repositories

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.entities.forgotPassword.ForgotPasswordRequest
import com.qp.domain.entities.signin.SignInReq
import com.qp.domain.entities.signin.SignInResponse
import com.qp.domain.entities.signup.SignUpRequest
import com.qp.domain.entities.sociallogin.SocialLogInReq
import com.qp.domain.entities.validationEmail.ValidationEmailRequest
import com.qp.domain.entities.validationEmail.ValidationEmailResponse

interface SignInSignUpRepository {
    suspend fun getSignIn(signInReq: SignInReq): ResultFromApi<SignInResponse>
    suspend fun getSignUp(signUpReq: SignUpRequest): ResultFromApi<BaseResponse>
    /**
     * Returns SignInResponse, the same type as getSignIn, so both login paths can feed one
     * handler.
     */
    suspend fun getSocialLogIn(socialLogInReq: SocialLogInReq): ResultFromApi<SignInResponse>
    suspend fun validationEmail(
        request: ValidationEmailRequest
    ): ResultFromApi<ValidationEmailResponse>
    suspend fun getForgotPassword(
        forgotPasswordReq: ForgotPasswordRequest
    ): ResultFromApi<BaseResponse>
}
