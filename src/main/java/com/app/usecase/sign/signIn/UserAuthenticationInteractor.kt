/*
 * Runs the account flows (sign-in, sign-up, social login, forgotten password, email validation,
 * password change, account deletion and logout) as blocking calls that report back through a
 * two-argument callback. Each public method first checks isSDKValidated, then calls a use case
 * that returns a flow, and collects that flow inside runBlocking with a private collector class.
 * The collector turns each ResultFromApi into the callback's error or value. For sign-in and
 * social login, the collector also stores the token, the login flag and the user data before
 * invoking the callback. Logout and account deletion work on the same stored login flag.
 */
package com.app.usecase.sign.signIn

import com.app.usecase.base.BaseApiInteractor
import com.app.usecase.config.UserInfoAutoSignIn
import com.app.usecase.feed.config.ConfigUseCase
import com.app.usecase.profile.ChangePasswordUseCase
import com.app.usecase.profile.DeleteAccountUseCase
import com.app.usecase.profile.SaveBlockUserByIdListUseCase
import com.app.usecase.profile.SaveBlockUserIdListUseCase
import com.app.usecase.sign.forgotPassword.ForgotPasswordUseCase
import com.app.usecase.sign.signup.SignUpUseCase
import com.app.usecase.sign.social.SocialLogInUseCase
import com.app.usecase.sign.validationEmail.ValidationEmailUseCase
import com.app.usecase.user.SaveAccessTokenUseCase
import com.app.usecase.user.SaveUserDataUseCase
import com.app.usecase.user.SaveUserLoginUseCase
import com.qp.data.network.status.HttpStatus
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.entities.forgotPassword.ForgotPasswordInfo
import com.qp.domain.entities.forgotPassword.ForgotPasswordRequest
import com.qp.domain.entities.profile.ChangePasswordReqDto
import com.qp.domain.entities.profile.CommonError
import com.qp.domain.entities.profile.CommonResponse
import com.qp.domain.entities.profile.DeleteResponse
import com.qp.domain.entities.profile.UserDataInfo
import com.qp.domain.entities.signin.SignInInfo
import com.qp.domain.entities.signin.SignInReq
import com.qp.domain.entities.signin.SignInResponse
import com.qp.domain.entities.signup.SignUpRequest
import com.qp.domain.entities.sociallogin.SocialLogInReq
import com.qp.domain.entities.validationEmail.ValidationEmailRequest
import com.qp.domain.entities.validationEmail.ValidationEmailResponse

import kotlinx.coroutines.runBlocking

import org.koin.java.KoinJavaComponent.inject

/**
 * Because every public method uses runBlocking, it blocks the calling thread until the use case
 * flow completes. The callback has already run, once per emitted value, by the time the method
 * returns.
 */
open class UserAuthenticationInteractor : BaseApiInteractor() {

    /**
     * Each use case is resolved lazily by Koin on first access, so a missing definition only fails
     * when the flow that uses it first runs.
     */
    private val signInUseCase by inject<SignInUseCase>(SignInUseCase::class.java)
    private val signUpUseCase by inject<SignUpUseCase>(SignUpUseCase::class.java)
    private val socialLogInUseCase by inject<SocialLogInUseCase>(SocialLogInUseCase::class.java)
    private val forgotPasswordUseCase by inject<ForgotPasswordUseCase>(ForgotPasswordUseCase::class.java)
    private val saveAccessTokenUseCase by inject<SaveAccessTokenUseCase>(SaveAccessTokenUseCase::class.java)
    private val saveUserLoginUseCase by inject<SaveUserLoginUseCase>(SaveUserLoginUseCase::class.java)
    private val configUseCase by inject<ConfigUseCase>(ConfigUseCase::class.java)
    private val saveUserDataUseCase by inject<SaveUserDataUseCase>(SaveUserDataUseCase::class.java)
    private val saveBlockUserIdListUseCase by inject<SaveBlockUserIdListUseCase>(SaveBlockUserIdListUseCase::class.java)
    private val saveBlockUserByIdListUseCase by inject<SaveBlockUserByIdListUseCase>(
        SaveBlockUserByIdListUseCase::class.java
    )
    private val changePasswordUseCase by inject<ChangePasswordUseCase>(ChangePasswordUseCase::class.java)
    private val deleteAccountUseCase by inject<DeleteAccountUseCase>(DeleteAccountUseCase::class.java)
    private val validationEmailUseCase by inject<ValidationEmailUseCase>(ValidationEmailUseCase::class.java)

    /**
     * save the access token and mark the user as logged in
     * */
    private suspend fun saveToken(response: SignInResponse) {
        when (response.statusCode) {
            HttpStatus.DATA_FOUND.value -> {
                if (response.data.token.isNotEmpty()) {
                    saveAccessTokenUseCase.execute(response.data.token)
                    saveUserLoginUseCase.execute(true)
                }
            }
        }
    }

    /**
     * save the signed-in user's data locally, blocking until done
     * */
    private fun saveUserDataUseCase(signInInfo: SignInInfo, isSocialLogin: Boolean) {
        runBlocking {
            saveUserDataUseCase.execute(signInInfo.toUserDataInfo(isSocialLogin))
        }
    }

    fun authenticateUser(
        request: SignInReq,
        result: (Throwable?, SignInResponse?) -> Unit
    ) {
        // Returns before any network call when isSDKValidated reports false.
        if (!isSDKValidated(result)) return
        runBlocking {
            signInUseCase.execute(request).collect(SignInResultCollector(this@UserAuthenticationInteractor, result))
        }
    }

    /**
     * Private nested classes may reach the interactor's private members, which is why the sign-in
     * collectors hold the interactor and call saveToken and the save use cases directly.
     */
    private class SignInResultCollector(
        private val interactor: UserAuthenticationInteractor,
        private val result: (Throwable?, SignInResponse?) -> Unit
    ) : kotlinx.coroutines.flow.FlowCollector<ResultFromApi<SignInResponse>> {
        override suspend fun emit(value: ResultFromApi<SignInResponse>) {
            handleSignIn(value)
        }

        /**
         * On success, the order is token, then login flag, then user data, then callback, so the
         * caller sees fully stored state when its callback runs.
         */
        private suspend fun handleSignIn(api: ResultFromApi<SignInResponse>) {
            when (api) {
                is ResultFromApi.Success -> {
                    val response = api.value
                    interactor.saveToken(response)
                    interactor.saveUserDataUseCase(response.data, false)
                    result.invoke(null, response)
                }
                is ResultFromApi.Failure -> result.invoke(api.exception, null)
            }
        }
    }

    private class ChangePasswordResultCollector(
        private val result: (Throwable?, CommonResponse?) -> Unit
    ) : kotlinx.coroutines.flow.FlowCollector<ResultFromApi<BaseResponse?>> {
        /**
         * The success value is handed on as a CommonResponse built from its status code and message.
         */
        override suspend fun emit(value: ResultFromApi<BaseResponse?>) {
            when (value) {
                is ResultFromApi.Success -> result(null, value.value?.let {
                    CommonResponse(it.statusMessage, it.statusCode, it.isDataFound(), CommonError(it.statusCode, it.isDataFound()))
                })
                is ResultFromApi.Failure -> result(value.exception, null)
            }
        }
    }

    private class DeleteAccountResultCollector(
        private val interactor: UserAuthenticationInteractor,
        private val result: (Throwable?, DeleteResponse?) -> Unit
    ) : kotlinx.coroutines.flow.FlowCollector<ResultFromApi<BaseResponse?>> {
        override suspend fun emit(value: ResultFromApi<BaseResponse?>) {
            handleDeleteAccount(value)
        }

        /**
         * A successful deletion only clears the login flag. Unlike logout, it leaves the stored
         * user data, the block lists and the auto sign-in detail as they were.
         */
        private suspend fun handleDeleteAccount(api: ResultFromApi<BaseResponse?>) {
            when (api) {
                is ResultFromApi.Success -> {
                    val response = api.value
                    interactor.saveUserLoginUseCase.execute(false)
                    // The success value is handed on as a DeleteResponse built from its status.
                    result.invoke(null, response?.let { DeleteResponse(it.statusMessage, it.statusCode, it.isDataFound()) })
                }
                is ResultFromApi.Failure -> result.invoke(api.exception, null)
            }
        }
    }

    private class ForgotPasswordResultCollector(
        private val result: (Throwable?, ForgotPasswordInfo?) -> Unit
    ) : kotlinx.coroutines.flow.FlowCollector<ResultFromApi<BaseResponse>> {
        override suspend fun emit(value: ResultFromApi<BaseResponse>) {
            when (value) {
                is ResultFromApi.Success -> {
                    // The success value is handed on as a ForgotPasswordInfo built from its status.
                    val data = value.value.let { ForgotPasswordInfo(it.statusCode, it.isDataFound(), it.statusMessage, null) }
                    result.invoke(null, data)
                }
                is ResultFromApi.Failure -> result.invoke(value.exception, null)
            }
        }
    }

    private class SignUpResultCollector(
        private val result: (Throwable?, BaseResponse?) -> Unit
    ) : kotlinx.coroutines.flow.FlowCollector<ResultFromApi<BaseResponse>> {
        /**
         * Passes the sign-up response through unchanged and stores nothing, so a successful
         * sign-up does not log the user in.
         */
        override suspend fun emit(value: ResultFromApi<BaseResponse>) {
            when (value) {
                is ResultFromApi.Success -> result.invoke(null, value.value)
                is ResultFromApi.Failure -> result.invoke(value.exception, null)
            }
        }
    }

    private class SocialLogInResultCollector(
        private val interactor: UserAuthenticationInteractor,
        private val result: (Throwable?, SignInResponse?) -> Unit
    ) : kotlinx.coroutines.flow.FlowCollector<ResultFromApi<SignInResponse>> {
        override suspend fun emit(value: ResultFromApi<SignInResponse>) {
            handleSocialLogIn(value)
        }

        /**
         * Follows the same steps as handleSignIn, except that user data is saved before the login
         * flag and is marked as a social login.
         */
        private suspend fun handleSocialLogIn(api: ResultFromApi<SignInResponse>) {
            when (api) {
                is ResultFromApi.Success -> {
                    val response = api.value
                    val data = response.data
                    interactor.saveToken(response)
                    if (response.statusCode == HttpStatus.DATA_FOUND.value && data.token.isNotEmpty()) {
                        interactor.saveUserDataUseCase(data, true)
                        interactor.saveUserLoginUseCase.execute(true)
                    }
                    result.invoke(null, response)
                }
                is ResultFromApi.Failure -> result.invoke(api.exception, null)
            }
        }
    }

    private class ValidationEmailResultCollector(
        private val result: (Throwable?, ValidationEmailResponse?) -> Unit
    ) : kotlinx.coroutines.flow.FlowCollector<ResultFromApi<ValidationEmailResponse>> {
        /**
         * Stores nothing and only forwards the validation response or the error.
         */
        override suspend fun emit(value: ResultFromApi<ValidationEmailResponse>) {
            when (value) {
                is ResultFromApi.Success -> result.invoke(null, value.value)
                is ResultFromApi.Failure -> result.invoke(value.exception, null)
            }
        }
    }

    /**
     * Runs locally with no validation check and no network call. It resets the auto sign-in detail
     * to a fresh UserInfoAutoSignIn, clears the login flag, replaces the stored user with a
     * default UserDataInfo and empties both block lists, in that order.
     */
    fun logout() {
        runBlocking {
            configManager.value.configModel.userDetailForAutoSign = UserInfoAutoSignIn()
            saveUserLoginUseCase.execute(false)
            saveUserDataUseCase.execute(UserDataInfo())
            saveBlockUserIdListUseCase.execute(emptyList())
            saveBlockUserByIdListUseCase.execute(emptyList())
        }
    }

    /**
     * Sign-up delivers the raw BaseResponse as it is, unlike the other flows.
     */
    fun registerUser(request: SignUpRequest, result: (Throwable?, BaseResponse?) -> Unit) {
        if (!isSDKValidated(result)) return
        runBlocking {
            signUpUseCase.execute(request).collect(SignUpResultCollector(result))
        }

    }

    fun forgotPassword(
        request: ForgotPasswordRequest,
        result: (Throwable?, ForgotPasswordInfo?) -> Unit
    ) {
        // Like the other entry points, it skips the use case entirely when validation fails.
        if (!isSDKValidated(result)) return
        runBlocking {
            forgotPasswordUseCase.execute(request)
                .collect(ForgotPasswordResultCollector(result))
        }
    }

    /**
     * Differs from authenticateUser only in its use case and collector, which saves user data with
     * isSocialLogin set to true.
     */
    fun socialLogin(request: SocialLogInReq, result: (Throwable?, SignInResponse?) -> Unit) {
        if (!isSDKValidated(result)) return
        runBlocking {
            socialLogInUseCase.execute(request)
                .collect(SocialLogInResultCollector(this@UserAuthenticationInteractor, result))
        }
    }

    fun deleteUserAccount(result: (Throwable?, DeleteResponse?) -> Unit) {
        // Deletion needs two checks: the SDK must be validated and the user must be logged in. The
        // use case runs only if both pass, and isUserLoggedInInternal receives the callback
        // directly.
        if (!isSDKValidated(result)) return
        if (!isUserLoggedInInternal(result)) return
        runBlocking {
            // deleteAccountUseCase.execute takes no request, so the account to delete is not
            // chosen here.
            deleteAccountUseCase.execute().collect(DeleteAccountResultCollector(this@UserAuthenticationInteractor, result))
        }

    }

    fun validationEmail(
        request: ValidationEmailRequest,
        result: (Throwable?, ValidationEmailResponse?) -> Unit
    ) {
        // Email validation runs without a login check, so it can be used before sign-in.
        if (!isSDKValidated(result)) return
        runBlocking {
            validationEmailUseCase.execute(request)
                .collect(ValidationEmailResultCollector(result))
        }

    }

    fun changePassword(
        changePasswordParams: ChangePasswordReqDto,
        result: (Throwable?, CommonResponse?) -> Unit
    ) {
        // Unlike deleteUserAccount, it does not check isUserLoggedInInternal before calling the
        // change-password use case.
        if (!isSDKValidated(result)) return
        runBlocking {
            changePasswordUseCase.execute(changePasswordParams)
                .collect(ChangePasswordResultCollector(result))
        }
    }

    /** The use cases answer with the status envelope; the callbacks take these shapes of it. */
    private companion object {
        fun BaseResponse.isDataFound() = statusCode == HttpStatus.DATA_FOUND.value
    }
}
