/*
 * Handles OkHttp's retry step after a 401. When the JSON body's statusCode marks an unauthorized
 * user, it calls the refresh-token endpoint synchronously, stores the new tokens and returns the
 * original request with freshly built headers. The retryEnabled field is shared across calls. It
 * is set false before a refresh and set back to true only after a refresh that returns DATA_FOUND,
 * or whenever the else branch runs. A refresh that fails with 400 or 404 is reported through
 * APIErrorHeaderCodeObserver and ends with null, which makes OkHttp hand the failed response to
 * the caller.
 */
package com.qp.data.network.auth

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.qp.data.network.api.SignInSignUpApi
import com.qp.data.network.dto.baseResponse.BaseResponseDto
import com.qp.data.network.dto.login.refreshToken.RefreshTokenRequestDto
import com.qp.data.network.status.HttpHeaderStatus
import com.qp.data.network.status.HttpStatus
import com.qp.data.network.utils.APIErrorHeaderCodeObserver
import com.qp.data.persistence.auth.TokenStorage
import com.qp.data.persistence.device.AndroidDeviceInformationStorage
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class SessionAuthenticator(private val tokenStorage: TokenStorage) : Authenticator {
    /**
     * Authentication API
     */
    private val signInSignUpApiLazy = KoinJavaComponent.inject<SignInSignUpApi>(
        SignInSignUpApi::class.java, qualifier = named("login_session")
    )
    private var retryEnabled: Boolean = true

    private val deviceInformationStorageLazy = KoinJavaComponent.inject<AndroidDeviceInformationStorage>(
        AndroidDeviceInformationStorage::class.java, qualifier = named("device_information")
    )

    /**
     * This is for authentication for user session token need to fetch additionally
     * */
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        // Peeks at the whole body to get the server's own statusCode, leaving it unread for the
        // caller. A body that is not a JSON object with that field gives null.
        val statusCode = runCatching {
            JsonParser.parseString(response.peekBody(Long.MAX_VALUE).string())
                .asJsonObject["statusCode"].asInt
        }.getOrNull()
        var deviceId = ""

        // Trace: on the first 401 the flag is set to false. If a later 401 arrives while the flag
        // is still false, the code takes the else branch, which resets the flag and returns the
        // same request unchanged. Any non-401 response also takes the else branch.
        if (HttpHeaderStatus.UNAUTHORIZED.value == (response.code) && retryEnabled) {
            retryEnabled = false

            if (HttpStatus.UNAUTHORIZED_USER.value == statusCode) {

                runBlocking {
                    deviceId = deviceInformationStorageLazy.value.getUniqueIdentifier()
                }

                // execute() runs the refresh synchronously, because authenticate must return the
                // next request directly. The refresh token is taken from the user or guest slot
                // according to isLogin, falling back to an empty string when none is stored.
                val call = signInSignUpApiLazy.value.refreshToken(
                    RefreshTokenRequestDto(
                        if (tokenStorage.isLogin) {
                            tokenStorage.userRefreshToken ?: ""
                        } else {
                            tokenStorage.guestRefreshToken ?: ""
                        }
                    )
                ).execute()

                val dto = call.body()

                if (HttpHeaderStatus.NOT_FOUND.value == (call.code()) || HttpHeaderStatus.BAD_REQUEST.value == (call.code())) {

                    val gson = Gson()

                    val errorDto: BaseResponseDto? =
                        runCatching { gson.fromJson(call.errorBody()?.string(), BaseResponseDto::class.java) }.getOrNull()

                    // The code is posted only when it differs from the current value, so repeated
                    // failures with the same statusCode do not emit again. postValue allows the
                    // update from OkHttp's background thread.
                    with(APIErrorHeaderCodeObserver) {
                        if (errorCode.value != errorDto?.statusCode) {
                            errorCode.postValue(errorDto?.statusCode)
                        }
                    }
                } else {
                    // Tokens are saved only on HTTP 200 with DATA_FOUND. For users, data.token
                    // becomes the access token and data.accessToken the refresh token; for guests,
                    // guestToken and accessToken are used. Any other result ends with null, so
                    // OkHttp hands the failed response to the caller.
                    if (call.code() == 200) {
                        if (dto != null && HttpStatus.DATA_FOUND.value == dto.statusCode) {
                            if (tokenStorage.isLogin) {
                                tokenStorage.userAccessToken = dto.data?.token ?: ""
                                tokenStorage.userRefreshToken = dto.data?.accessToken
                            } else {
                                tokenStorage.guestAccessToken = dto.data?.guestToken ?: ""
                                tokenStorage.guestRefreshToken = dto.data?.accessToken ?: ""
                            }

                            retryEnabled = true
                        }
                    }

                    if (!retryEnabled) return null

                    // These headers mirror AuthenticationInterceptor, and header() replaces the
                    // stale values copied from the original request.
                    val builder = response.request.newBuilder()

                    if (tokenStorage.isLogin) {
                        builder.header("Authorization", "Bearer ${tokenStorage.userAccessToken}")
                    } else {
                        builder.header("guest_token", tokenStorage.guestAccessToken.toString())
                    }

                    builder.header(
                        "sdk-version",
                        deviceInformationStorageLazy.value.appVersion
                    )
                    builder.header(
                        "app-platform", deviceInformationStorageLazy.value.platformHeader
                    )
                    builder.header("client-id", tokenStorage.clientId.toString())
                    builder.header(
                        "request-timestamp", System.currentTimeMillis().toString()
                    )
                    builder.header("device-id", deviceId)
                    builder.header("lang", tokenStorage.language ?: "")
                    builder.header("region", tokenStorage.country ?: "")

                    return builder.build()
                }
            }
            // Reached when statusCode is not UNAUTHORIZED_USER, or when the refresh answered 400
            // or 404. Returning null tells OkHttp to stop and deliver the 401 response, and
            // retryEnabled stays false.
            return null
        } else {
            retryEnabled = true
            return response.request.newBuilder().build()
        }
    }
}
