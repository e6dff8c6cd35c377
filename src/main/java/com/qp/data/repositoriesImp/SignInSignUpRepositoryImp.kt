/*
 * Implements the domain sign-in and sign-up repository by calling the login API and turning each
 * network reply into a domain result. Every method follows the same path: it builds the request
 * from the domain object, either as a DTO or as a bare email, awaits the API call, then branches
 * on the NetworkResponse. Failures go straight to toResult and flatten. Successes keep their
 * status code and headers, but their body is replaced by the matching mapper's output before
 * conversion. The constructor's dispatcher is used only by being handed to the mappers.
 */
package com.qp.data.repositoriesImp

import com.qp.data.mappers.signup.ForgotPasswordMapper
import com.qp.data.mappers.signup.SignInMapper
import com.qp.data.mappers.signup.SignUpMapper
import com.qp.data.mappers.signup.ValidationEmailMapper
import com.qp.data.network.api.SignInSignUpApi
import com.qp.data.network.dto.login.signin.SignInRequestDto
import com.qp.data.network.dto.login.signup.SignUpRequestDto
import com.qp.data.network.dto.social.SocialLogInRequestDto
import com.qp.data.network.response.NetworkResponse
import com.qp.data.network.response.toResult
import com.qp.domain.ResultFromApi
import com.qp.domain.flatten
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.entities.forgotPassword.ForgotPasswordRequest
import com.qp.domain.entities.signin.SignInReq
import com.qp.domain.entities.signin.SignInResponse
import com.qp.domain.entities.signup.SignUpRequest
import com.qp.domain.entities.sociallogin.SocialLogInReq
import com.qp.domain.entities.validationEmail.ValidationEmailRequest
import com.qp.domain.entities.validationEmail.ValidationEmailResponse
import com.qp.domain.repositories.SignInSignUpRepository

import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class SignInSignUpRepositoryImp(private val coroutineDispatcher: CoroutineDispatcher) :
    SignInSignUpRepository {
    /**
     * Koin resolves this lazily on first access, using the "login_session" qualifier. A
     * SignInSignUpApi binding with that name must therefore be registered before any method here
     * runs; if it is missing, the lookup fails at the first call rather than at construction.
     */
    private val apiService: SignInSignUpApi by KoinJavaComponent.inject<SignInSignUpApi>(
        SignInSignUpApi::class.java,
        named("login_session")
    )

    override suspend fun getForgotPassword(forgotPasswordReq: ForgotPasswordRequest): ResultFromApi<BaseResponse> {
        // Only the email is sent, and no other part of the request object is read.
        val result = apiService.forgotPassword(forgotPasswordReq.email)

        return when (result) {
            is NetworkResponse.Failure -> {
                // No mapper runs on this path, so the failure response goes directly through
                // toResult and flatten.
                return result.toResult().flatten()
            }

            is NetworkResponse.Success -> {
                // Rebuilds a Success around the mapped body, so the result keeps the original
                // status code and headers but carries the domain type instead of the raw DTO.
                NetworkResponse.Success(
                    result.statusCode,
                    result.headers,
                    ForgotPasswordMapper.map(
                        result.value,
                        coroutineDispatcher
                    )
                ).toResult().flatten()
            }
        }
    }

    override suspend fun getSignIn(signInReq: SignInReq): ResultFromApi<SignInResponse> {
        // Copies each sign-in field one to one into the DTO, with autoCreate and metaKeys
        // forwarded unchanged.
        val result = apiService.signIn(
            SignInRequestDto(
                password = signInReq.password,
                email = signInReq.email,
                firebaseToken = signInReq.firebaseToken,
                deviceId = signInReq.deviceId,
                deviceType = signInReq.deviceType,
                fullName = signInReq.fullName,
                autoCreate = signInReq.autoCreate,
                metaKeys = signInReq.metaKeys,
            )
        )

        return when (result) {
            is NetworkResponse.Failure -> {
                return result.toResult().flatten()
            }

            is NetworkResponse.Success -> {
                // Same success path as the other methods, with SignInMapper producing the
                // SignInResponse.
                return NetworkResponse.Success(
                    result.statusCode,
                    result.headers,
                    SignInMapper.map(
                        result.value,
                        coroutineDispatcher
                    )
                ).toResult().flatten()
            }
        }
    }


    override suspend fun getSignUp(signUpReq: SignUpRequest): ResultFromApi<BaseResponse> {
        // termConditionAccepted is sent under the DTO name termCondition, while planType and
        // invitationCode are forwarded as given.
        val result = apiService.signUp(
            SignUpRequestDto(
                email = signUpReq.email,
                password = signUpReq.password,
                fullName = signUpReq.fullName,
                deviceId = signUpReq.deviceId,
                deviceType = signUpReq.deviceType,
                planType = signUpReq.planType,
                termCondition = signUpReq.termConditionAccepted,
                userName = signUpReq.userName,
                metaKeys = signUpReq.metaKeys,
                invitationCode = signUpReq.invitationCode,
            )
        )

        return when (result) {
            is NetworkResponse.Failure -> {
                return result.toResult().flatten()
            }

            is NetworkResponse.Success -> {
                // SignUpMapper turns the body into a BaseResponse, the same return type that
                // forgot password produces.
                return NetworkResponse.Success(
                    result.statusCode,
                    result.headers,
                    SignUpMapper.map(
                        result.value,
                        coroutineDispatcher
                    )
                ).toResult().flatten()
            }
        }
    }

    override suspend fun getSocialLogIn(socialLogInReq: SocialLogInReq): ResultFromApi<SignInResponse> {
        // Several names change on the way out: userId is sent as id, profileImageUrl as
        // profileImage and termConditionAccepted as termCondition.
        val result = apiService.socialSignIn(
            SocialLogInRequestDto(
                email = socialLogInReq.email,
                fullName = socialLogInReq.fullName,
                id = socialLogInReq.userId,
                userName = socialLogInReq.userName,
                profileImage = socialLogInReq.profileImageUrl,
                deviceId = socialLogInReq.deviceId,
                deviceType = socialLogInReq.deviceType,
                type = socialLogInReq.type,
                socialType = socialLogInReq.socialType,
                termCondition = socialLogInReq.termConditionAccepted,
                metaKeys = socialLogInReq.metaKeys
            )
        )

        return when (result) {
            is NetworkResponse.Failure -> {
                return result.toResult().flatten()
            }

            is NetworkResponse.Success -> {
                // Reuses SignInMapper, so a social login yields the same SignInResponse shape as
                // an email sign-in and callers can treat both alike.
                return NetworkResponse.Success(
                    result.statusCode,
                    result.headers,
                    SignInMapper.map(
                        result.value,
                        coroutineDispatcher
                    )
                ).toResult().flatten()
            }
        }
    }

    override suspend fun validationEmail(request: ValidationEmailRequest): ResultFromApi<ValidationEmailResponse> {
        // As with forgot password, only the email string is sent.
        val result = apiService.validateEmail(request.email)
        return when (result) {
            is NetworkResponse.Failure -> {
                return result.toResult().flatten()
            }

            is NetworkResponse.Success -> {
                NetworkResponse.Success(
                    result.statusCode,
                    result.headers,
                    ValidationEmailMapper.map(
                        result.value,
                        coroutineDispatcher
                    )
                ).toResult().flatten()
            }
        }
    }

}
