/*
 * Authorizes playbacks for one platform client. The device registration is kept until it
 * expires or is invalidated, and renewed on demand; each content authorization or licence refresh
 * request is signed (HS256) with the registration's device token.
 */
package com.ixletor.vstb7.platform.internal

import android.os.SystemClock
import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.jwt.Algorithm
import com.ixletor.vstb7.platform.ClientRegistrationService
import com.ixletor.vstb7.platform.ContentAuthorizationService
import com.ixletor.vstb7.platform.ContentAuthorizer
import com.ixletor.vstb7.platform.PlatformClient
import com.ixletor.vstb7.platform.model.ClientRegistrationToken
import com.ixletor.vstb7.platform.model.ContentAuthorizationRequest
import com.ixletor.vstb7.platform.model.ContentAuthorizationToken
import com.ixletor.vstb7.platform.model.LicenseRefreshAsset
import com.ixletor.vstb7.platform.model.LicenseRefreshRequest
import com.ixletor.vstb7.platform.model.LicenseRefreshResponse
import com.ixletor.vstb7.platform.model.PlatformAsset
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Registration state is shared by every playback and licence request of this instance. All of them
 * sign with the same device token until it expires or is invalidated.
 */
internal class ContentAuthorizerImpl(
    private val clientRegistrationService: ClientRegistrationService,
    private val contentAuthorizationService: ContentAuthorizationService,
    private val platformClient: PlatformClient,
    private val platformProxyClient: PlatformClient?
) : ContentAuthorizer {

    /**
     * Serializes registration so that concurrent callers trigger one registerClient. Later callers
     * wait, then find the fresh token cached.
     */
    private val registrationMutex = Mutex()

    /**
     * Marked volatile because invalidateDeviceToken writes it without taking the mutex.
     */
    @Volatile
    private var clientRegistrationToken: ClientRegistrationToken? = null
    /**
     * The expiry is measured in elapsedRealtime milliseconds, a monotonic clock that counts deep
     * sleep and ignores wall-clock changes. It is read and written only under the mutex.
     */
    private var clientRegistrationExpiryRealTime = 0L

    override suspend fun ensureDeviceRegistration(): Result<ClientRegistrationToken, Error> =
        registrationMutex.withLock {
            // The cached token is reused while now is before the expiry. For example, a token with
            // expiresInSeconds 3600 registered at elapsed time 10,000 ms stays valid until
            // 3,610,000 ms.
            clientRegistrationToken?.let { token ->
                if (SystemClock.elapsedRealtime() < clientRegistrationExpiryRealTime) return@withLock Result.Success(token)
            }
            // A failed registration leaves the cached token and expiry untouched. An expired token
            // keeps failing the check above, so the next call registers again.
            val result = clientRegistrationService.registerClient(platformClient, platformProxyClient)
            if (result is Result.Success) {
                clientRegistrationToken = result.value
                clientRegistrationExpiryRealTime =
                    SystemClock.elapsedRealtime() + TimeUnit.SECONDS.toMillis(result.value.expiresInSeconds)
            }
            result
        }

    /**
     * Clearing only the token is enough: a null token skips the expiry check, so the next
     * ensureDeviceRegistration registers again whatever the stale expiry says.
     */
    override fun invalidateDeviceToken() {
        clientRegistrationToken = null
    }

    /**
     * A registration failure is passed through unchanged. Otherwise the device token's UTF-8 bytes
     * become the HMAC-SHA256 key, and the request token is valid for 60 seconds.
     */
    override suspend fun authorizePlayback(
        platformAsset: PlatformAsset,
        headers: Map<String, String>
    ): Result<ContentAuthorizationToken, Error> = when (val registration = ensureDeviceRegistration()) {
        is Result.Failure -> Result.Failure(registration.value)
        is Result.Success -> contentAuthorizationService.authorize(
            platformAsset.toRequest(registration.value.deviceId),
            headers,
            Algorithm.HMAC256(registration.value.deviceToken.toByteArray()),
            REQUEST_TOKEN_EXPIRY_SECONDS
        )
    }

    /**
     * This uses the same registration and signing as authorizePlayback. A client without a type is
     * reported under PlatformClient.Default.type.
     */
    override suspend fun licenseRefresh(
        licenseRefreshAsset: LicenseRefreshAsset,
        headers: Map<String, String>
    ): Result<LicenseRefreshResponse, Error> = when (val registration = ensureDeviceRegistration()) {
        is Result.Failure -> Result.Failure(registration.value)
        is Result.Success -> contentAuthorizationService.refreshLicense(
            LicenseRefreshRequest(
                deviceName = platformClient.type ?: PlatformClient.Default.type,
                deviceId = registration.value.deviceId,
                contentId = licenseRefreshAsset.contentId,
                drm = licenseRefreshAsset.drm,
                delivery = licenseRefreshAsset.delivery,
                licenseUrl = licenseRefreshAsset.licenseUrl,
                licenseRefreshToken = licenseRefreshAsset.licenseRefreshToken
            ),
            headers,
            Algorithm.HMAC256(registration.value.deviceToken.toByteArray()),
            REQUEST_TOKEN_EXPIRY_SECONDS
        )
    }

    /**
     * With no proxy client, both proxy fields are null and drop out of the signed claims.
     */
    private fun PlatformAsset.toRequest(deviceId: String) = ContentAuthorizationRequest(
        contentId = mediaID,
        catalogType = catalogType,
        mediaFormat = mediaType,
        consumptionType = consumptionType,
        drm = drmType,
        delivery = deliveryType,
        quality = quality,
        playbackMode = playbackMode,
        primaryContentId = primaryContentId,
        liveStartTime = liveStartTime,
        liveEndTime = liveEndTime,
        disableSsai = disableSSAI,
        deviceId = deviceId,
        deviceName = platformClient.type ?: PlatformClient.Default.type,
        deviceDisplayResolution = platformClient.deviceDisplayResolution?.name,
        deviceWidevineSecurityLevel = platformClient.deviceWidevineDRMSecurityLevel,
        proxyDeviceId = platformProxyClient?.id,
        proxyDeviceName = platformProxyClient?.type
    )

    private companion object {
        // The lifetime, in seconds, of each signed request token. This is not the lifetime of the
        // device registration.
        const val REQUEST_TOKEN_EXPIRY_SECONDS = 60L
    }
}
