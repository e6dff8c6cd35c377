/*
 * Stamps every outgoing request with authentication and client headers before passing it down the
 * OkHttp chain. Logged-in sessions get a Bearer Authorization header, and guests get a guest_token
 * header instead. Alongside these go version, platform, client id, timestamp, device id, language
 * and region, all read at call time. SessionAuthenticator rebuilds this same header set when it
 * retries after a 401.
 */
package com.qp.data.network.auth

import com.qp.data.persistence.auth.TokenStorage
import com.qp.data.persistence.device.AndroidDeviceInformationStorage
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

internal class AuthenticationInterceptor(
    private val tokenStorage: TokenStorage
) : Interceptor {

    /**
     * Koin resolves this on first access to value, not when the interceptor is constructed.
     */
    private val deviceInformationStorageLazy = KoinJavaComponent.inject<AndroidDeviceInformationStorage>(
        AndroidDeviceInformationStorage::class.java,
        qualifier = named("device_information")
    )

    override fun intercept(chain: Interceptor.Chain): Response {

        // Read before the headers are built so the device-id header carries the actual value
        val deviceId = runBlocking {
            deviceInformationStorageLazy.value.getUniqueIdentifier()
        }

        val request = chain.request()

        val builder = request.newBuilder()


        // Login state is read on every request, so logging in or out changes the header on the
        // very next call without rebuilding the client.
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
            "app-platform",
            deviceInformationStorageLazy.value.platformHeader
        )
        builder.header("client-id", tokenStorage.clientId.toString())
        builder.header("request-timestamp", System.currentTimeMillis().toString())
        builder.header("device-id", deviceId)
        // A null language or country becomes an empty header value; the header itself is still
        // sent.
        builder.header("lang", tokenStorage.language ?: "")
        builder.header("region", tokenStorage.country ?: "")

        return chain.proceed(builder.build())
    }
}
