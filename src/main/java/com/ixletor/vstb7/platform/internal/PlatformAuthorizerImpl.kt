/*
 * Keeps an OAuth token for the platform service: it authorizes with the configured id and secret,
 * stores the result as JSON in a key-value store, and renews it on a timer. Both
 * ensureAuthorization variants first ask isNewAccessTokenRequired, which compares the stored
 * token's lifetime with the time since saveAuthorizationData last ran. If a new token is needed,
 * they call the OAuth service, save the result and start a delayed refresh job. Each refresh job
 * authorizes again, saves the result and schedules the next job, so refreshes chain until one
 * fails or dispose runs. A lifecycle callback can blank the stored token when the app goes to the
 * background.
 */
package com.ixletor.vstb7.platform.internal

import android.os.SystemClock
import com.ixletor.vstb7.FoundationFactory
import com.ixletor.vstb7.async.Callback
import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.http.Call
import com.ixletor.vstb7.platform.CoroutineScopeContainer
import com.ixletor.vstb7.platform.PlatformAuthConfig
import com.ixletor.vstb7.platform.PlatformAuthorizer
import com.ixletor.vstb7.platform.UserAuthorizationData
import com.ixletor.vstb7.platform.UserAuthorizationDelegate
import com.ixletor.vstb7.platform.oauth2.OAuthService
import com.ixletor.vstb7.platform.oauth2.internal.OAuthServiceImpl
import com.ixletor.vstb7.platform.oauth2.model.AuthorizationData
import com.ixletor.vstb7.store.KeyValueStore
import com.ixletor.vstb7.util.AppLifecycleEventCallback
import com.ixletor.vstb7.util.AppProcessLifecycleObserver
import com.squareup.moshi.JsonAdapter
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * PlatformAuthorizerImpl provides integration with the Quickplay Platform Service.
 *
 * This class uses the [OAuthService] to perform authorization requests with the configured
 * [PlatformAuthConfig.id] and [PlatformAuthConfig.secret]. When a valid [AuthorizationData] is received,
 * it will be stored and scheduled for a new refresh based on the value of
 * [AuthorizationData.tokenExpiresInSeconds]. For this purpose, a [FoundationFactory]
 * is used to access a [KeyValueStore] instance.
 *
 * You can access instances of this class through [PlatformAuthorizer.instance].
 */
@Suppress("DEPRECATION")
class PlatformAuthorizerImpl (
    private val context: Any?,
    override val platformAuthConfig: PlatformAuthConfig,
    override val userAuthorizationDelegate: UserAuthorizationDelegate,
    override val disposeAuthTokenOnBackground: Boolean = false,
    override val oAuthService: OAuthService = OAuthServiceImpl(platformAuthConfig.tokenEndPoint),
    private val foundationFactory: FoundationFactory = FoundationFactory.defaultPlatformFactory(),
    private val authDataJsonAdapter: JsonAdapter<AuthorizationData> = authDataAdapter,
    private val userAuthDataJsonAdapter: JsonAdapter<UserAuthorizationData> = userAuthDataAdapter,
): PlatformAuthorizer, CoroutineScopeContainer {

    /**
     * Refresh jobs run here; the SupervisorJob keeps one failed child from cancelling the scope,
     * and dispose cancels the whole scope.
     */
    override val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private val platformAuthKeyValueStore: KeyValueStore =
        foundationFactory.keyValueStoreFor(PLATFORM_SERVICE_STORE_NAME, context)

    /**
     * The single pending refresh; it is replaced under synchronized(this), so only the latest
     * schedule stays active.
     */
    private var accessTokenRefreshJob: Job? = null
    /**
     * Boot-relative time of the last save, or -1 until this instance saves; because it is not
     * persisted, a token stored by an earlier instance is never reused and always triggers a new
     * authorization.
     */
    private var accessTokenLasUpdateRealTime: Long = -1

    /**
     * Reads the stored AuthorizationData, or EMPTY when nothing is stored.
     */
    private fun getAuthorizationData(): AuthorizationData {
        val keyString = platformAuthKeyValueStore.getString(
                PLATFORM_SERVICE_STORE_ACCESS_TOKEN, "")

        return if (keyString.isEmpty()) AuthorizationData.EMPTY else {
            // Moshi throws on malformed JSON, and requireNotNull throws IllegalArgumentException
            // if the adapter yields null.
            requireNotNull(authDataJsonAdapter.fromJson(keyString))
        }

    }

    private var appLifecycleEventCallback = object : AppLifecycleEventCallback {
        override fun onAppBackground() {
            logger.warn { "backgrounded" }
            // Acts on the currently registered instance, which may differ from this one, while the
            // flag is read from this object.
            val instance = PlatformAuthorizer.instance
            if (instance is PlatformAuthorizerImpl) {
                if (disposeAuthTokenOnBackground) {
                    instance.disposeAuthToken()
                    logger.warn { "disposing auth token on background" }
                } else {
                    logger.warn { "app is in background but not disposing auth token" }
                }

            }
        }
    }

    init {
        // Registration is skipped when isRunningUnitTests is set, so tests need no process
        // lifecycle.
        if (!isRunningUnitTests) {
            AppProcessLifecycleObserver.registerAppLifecycleEventCallback(appLifecycleEventCallback)
        }
    }

    override fun dispose() {

        // Cancelling the scope also stops any pending refresh job, so no token is fetched after
        // disposal.
        coroutineScope.cancel("PlatformCore Disposed")
        // Only the registered instance clears the shared reference and unregisters the callback;
        // disposing any other instance leaves both untouched.
        if (this == PlatformAuthorizer.internalInstance) {
            PlatformAuthorizer.internalInstance = null
            if (!isRunningUnitTests) {
                AppProcessLifecycleObserver.unregisterAppLifecycleEventCallback(appLifecycleEventCallback)
            }
        }

        logger.trace { "PlatformAuthorizer disposed" }
    }



    override fun ensureAuthorization(callback: Callback<AuthorizationData, Error>): Call<*, *>? {
        // Returns the in-flight Call when a request is made, or null when stored data is reused
        // and the callback has already completed synchronously.
        return if (isNewAccessTokenRequired()) {
            oAuthService.authorize(platformAuthConfig.id, platformAuthConfig.secret) { data, error ->
                run {
                    if (data != null) {
                        saveAuthorizationData(data)

                        // The refresh fires at 95% of the lifetime: for 3600 seconds, 3600 - 180 =
                        // 3420 seconds, so the delay is 3,420,000 ms.
                        scheduleAuthTokenRefresh(TimeUnit.SECONDS.toMillis(data.tokenExpiresInSeconds.toLong()
                            - 5f.percentOf(data.tokenExpiresInSeconds).toLong()))
                        callback.complete(data, null)
                    }
                    else {
                        // The callback is completed only when data or an error is present.
                        if (error != null) {
                            callback.complete(null, error)
                        }
                    }

                }

            }
        } else {
            callback.complete(getAuthorizationData(), null)
            null
        }
    }

    override suspend fun ensureAuthorization(): Result<AuthorizationData, Error> {
        logger.trace { "ensureAuthorization" }
        // Follows the same path as the callback variant, but suspends on the OAuth service and
        // returns a Result; on failure nothing is saved or scheduled.
        return if (isNewAccessTokenRequired()) {
            when(val result =
                oAuthService
                .authorize(platformAuthConfig.id, platformAuthConfig.secret)) {

                is Result.Success -> {
                    saveAuthorizationData(result.value)

                    scheduleAuthTokenRefresh(TimeUnit.SECONDS.toMillis(result.value.tokenExpiresInSeconds.toLong()
                        - 5f.percentOf(result.value.tokenExpiresInSeconds).toLong()))

                    Result.Success(result.value)
                }

                is Result.Failure -> {
                    Result.Failure(result.value)
                }
            }

        } else {
            logger.trace { "using stored authorization data" }
            Result.Success(getAuthorizationData())
        }

    }

    /**
     * Cancels any pending refresh and schedules a new authorization after
     * [refreshIntervalMillis]; the refreshed data is saved and the next refresh scheduled.
     */
    internal fun scheduleAuthTokenRefresh(refreshIntervalMillis: Long): Unit = synchronized(this) {

        // Drops the previous delay; when this is called from collect below, it cancels the job
        // that is making the call, after that job's request has finished.
        accessTokenRefreshJob?.cancel()

        accessTokenRefreshJob = coroutineScope.launch {
            logger.trace { "scheduled_token_refresh $refreshIntervalMillis" }

                // A cold flow that waits, authorizes once and emits only on success; a failure is
                // only logged, so the chain of refreshes stops until ensureAuthorization runs
                // again.
                val authorizationDataFlow = flow<AuthorizationData> {
                    delay(refreshIntervalMillis)
                    logger.trace(RefreshAuthorizationLog)

                    when (val result = oAuthService
                        .authorize(platformAuthConfig.id, platformAuthConfig.secret)) {
                        is Result.Success -> {
                            emit(result.value)
                        }

                        is Result.Failure -> {
                            logger.trace(RefreshAuthFailedLog(result))
                        }
                    }
                }

                authorizationDataFlow.collect { data: AuthorizationData ->
                    logger.trace { "refreshed_authorization_data expires_in ${data.tokenExpiresInSeconds}" }
                    saveAuthorizationData(data)
                    // Each success schedules the next refresh from the new lifetime, which keeps
                    // the chain going.
                    scheduleAuthTokenRefresh(TimeUnit.SECONDS.toMillis(data.tokenExpiresInSeconds.toLong()
                        - 5f.percentOf(data.tokenExpiresInSeconds).toLong()))
                }

        }
    }

    /**
     * Persists AuthorizationData and records the time it was saved.
     */
    internal fun saveAuthorizationData(authorizationData: AuthorizationData) {
        // The boot-relative clock keeps counting during deep sleep and ignores wall-clock changes,
        // so the age check in isNewAccessTokenRequired stays consistent.
        accessTokenLasUpdateRealTime = SystemClock.elapsedRealtime()
        logger.trace { "accessTokenSaveRealTime = $accessTokenLasUpdateRealTime" }
        platformAuthKeyValueStore.putString(PLATFORM_SERVICE_STORE_ACCESS_TOKEN,
                    authDataJsonAdapter.toJson(authorizationData))
    }

    fun disposeAuthToken() {
        // Saving EMPTY also stamps the update time, but isNewAccessTokenRequired treats EMPTY as
        // needing a new token, so the next ensureAuthorization authorizes again.
        saveAuthorizationData(AuthorizationData.EMPTY)
        logger.trace { "AuthorizationData = ${getAuthorizationData()}" }
    }

    private fun isNewAccessTokenRequired(): Boolean {

        // Stays true when this instance has saved nothing yet or the stored data is EMPTY.
        var result = true

        // A new token is needed once no more than 5% of its lifetime remains.
        if (accessTokenLasUpdateRealTime != -1L
            && getAuthorizationData() != AuthorizationData.EMPTY) {
            logger.trace { "accessTokenLasUpdateRealTime = ${accessTokenLasUpdateRealTime} " }
            // Truncated to whole seconds, so 2,999 ms counts as 2.
            val timeDiff = TimeUnit.MILLISECONDS.toSeconds(
                SystemClock.elapsedRealtime() - accessTokenLasUpdateRealTime).toInt()
            var percentOfFiveMins = 5f.percentOf(getAuthorizationData().tokenExpiresInSeconds).toInt()

            var keyExpiryTime = getAuthorizationData().tokenExpiresInSeconds - timeDiff
            logger.trace { "refreshThreshold = $percentOfFiveMins, keyExpiryTime = $keyExpiryTime" }
            // Example: a lifetime of 3600 s saved 3500 s ago gives keyExpiryTime 100 against a
            // threshold of 180, so a new token is required.
            result = keyExpiryTime <= percentOfFiveMins
            logger.trace { "isNewAccessTokenRequired? $result" }

        }

        return result
    }



    companion object {
        private const val PLATFORM_SERVICE_STORE_NAME = "com.ixletor.vstb7platform_auth"
        private const val PLATFORM_SERVICE_STORE_ACCESS_TOKEN = "com.ixletor.vstb7" +
                "platform_auth_token"
        /**
         * When true, the lifecycle callback is neither registered nor unregistered.
         */
        var isRunningUnitTests = false

    }
}
