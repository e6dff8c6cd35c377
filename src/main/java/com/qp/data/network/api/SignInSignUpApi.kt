/*
 * Declares the Retrofit calls for account access: email sign-in and sign-up, email checks,
 * password reset, token refresh and social sign-in. All of them except refreshToken are suspend
 * calls that return the parsed reply inside NetworkResponse.
 */
package com.qp.data.network.api

import com.qp.data.network.dto.baseResponse.BaseResponseDto
import com.qp.data.network.dto.login.refreshToken.RefreshTokenRequestDto
import com.qp.data.network.dto.login.refreshToken.RefreshTokenResponseDto
import com.qp.data.network.dto.login.signin.SignInDto
import com.qp.data.network.dto.login.signin.SignInRequestDto
import com.qp.data.network.dto.login.signup.SignUpRequestDto
import com.qp.data.network.dto.login.validationEmail.ValidationEmailResponseDto
import com.qp.data.network.dto.social.SocialLogInRequestDto
import com.qp.data.network.response.NetworkResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SignInSignUpApi {
    @POST("v1/user/signin")
    suspend fun signIn(@Body reqBody: SignInRequestDto): NetworkResponse<SignInDto>

    @POST("v1/user/signup")
    suspend fun signUp(@Body reqBody: SignUpRequestDto): NetworkResponse<BaseResponseDto>

    @GET("v1/user/community/check")
    suspend fun validateEmail(@Query("email") email: String): NetworkResponse<ValidationEmailResponseDto>

    /**
     * The reset is triggered by a GET, with the email sent as a query parameter.
     */
    @GET("v1/user/email/forgot-password")
    suspend fun forgotPassword(@Query("email") email: String): NetworkResponse<BaseResponseDto>

    /**
     * Not suspend: it returns a Call that the caller must execute or enqueue itself, so it can run
     * synchronously from code outside a coroutine. The body parameter is nullable.
     */
    @POST("v1/user/refreshToken")
    fun refreshToken(@Body reqBody: RefreshTokenRequestDto?): Call<RefreshTokenResponseDto>

    @POST("v1/social-login")
    suspend fun socialSignIn(@Body reqBody: SocialLogInRequestDto): NetworkResponse<SignInDto>


}
