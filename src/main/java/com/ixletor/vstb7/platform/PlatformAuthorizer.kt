/*
 * Defines the authorizer the platform uses to keep authorization data valid, plus a builder that
 * creates the single shared implementation. Callers give a Builder a config and a user
 * authorization delegate, then call build. Build constructs PlatformAuthorizerImpl and stores it
 * in the companion, so instance returns it from then on; until build succeeds, instance is null.
 * ensureAuthorization comes in two forms: a callback form that returns the in-flight Call, and a
 * suspending form that returns a Result. Both yield AuthorizationData or an Error.
 */
package com.ixletor.vstb7.platform

import com.ixletor.vstb7.async.Callback
import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.http.Call
import com.ixletor.vstb7.platform.internal.PlatformAuthorizerImpl
import com.ixletor.vstb7.platform.oauth2.OAuthService
import com.ixletor.vstb7.platform.oauth2.model.AuthorizationData

/**
 * The PlatformAuthorizer instance that is consumed by the Infrastructure
 * for doing authorization calls from here onwards. Delegates to the UserAuthorizationDelegate
 * for any user-based interactions.
 */
public interface PlatformAuthorizer {

    /**
     * The oAuth service used by the authorizer to do platform calls
     */
    public val oAuthService: OAuthService

    /**
     * The object used to set the configuration during authorizer setup
     */
    public val platformAuthConfig: PlatformAuthConfig

    /**
     * The UserAuthorizerDelegate instance provided by the application during
     * setup of the authorizer to handle user based interactions
     */
    public val userAuthorizationDelegate: UserAuthorizationDelegate

    /**
     * Flag to indicate whether the auth token is disposed when the app goes into background.
     */
    public val disposeAuthTokenOnBackground: Boolean

    /**
     * Ensures that the authorization data is still valid.
     *
     * @param callback The callback to be invoked for the result of this call
     */
    public fun ensureAuthorization(
        callback: Callback<AuthorizationData, Error> = Callback { _, _ -> }
    ): Call<*, *>?

    /**
     * Ensures that the authorization data is still valid.
     */
    public suspend fun ensureAuthorization(): Result<AuthorizationData, Error>

    /**
     * Disposes the authorizer instance
     */
    public fun dispose()

    /**
     * The Builder class used to assist in setting up
     * the PlatformAuthorizer global instance
     * specific to the application this SDK instance
     * is initialized into
     */
    public class Builder {

        // Config and delegate stay null until their setters run, and build rejects either one that
        // is still null. The background-dispose flag defaults to false when its setter is never
        // called.
        private var platformAuthConfig: PlatformAuthConfig? = null
        private var userAuthDelegate: UserAuthorizationDelegate? = null
        private var disposeAuthTokenOnBackground: Boolean = false

        /**
         * Sets the configuration used by this PlatformAuthorizer
         */
        public fun withConfig(platformAuthConfig: PlatformAuthConfig): Builder {
            // Each setter overwrites any earlier value and returns the same builder so calls can
            // be chained; the last value set before build wins.
            this.platformAuthConfig = platformAuthConfig
            return this
        }

        /**
         * Assigns the UserAuthorizationDelegate instance used
         * by this authorizer for user based interactions & performing user based UI actions
         */
        public fun userAuthorizationDelegate(userAuthDelegate: UserAuthorizationDelegate): Builder {
            this.userAuthDelegate = userAuthDelegate
            return this
        }

        /**
         * Sets whether the auth token is disposed when the app goes into background.
         */
        public fun disposeAuthTokenOnBackground(disposeAuthTokenOnBackground: Boolean): Builder {
            this.disposeAuthTokenOnBackground = disposeAuthTokenOnBackground
            return this
        }

        /**
         * Builds & Assigns the PlatformAuthorizer instance
         * for global usage
         */
        public fun build(context: Any?): PlatformAuthorizer {
            // The single-instance check runs before argument validation, so a second build throws
            // IllegalStateException even when config or delegate is missing.
            check(internalInstance == null) {
                "PlatformAuthorizer can be built only once."
            }
            val config = platformAuthConfig
                ?: throw IllegalArgumentException("PlatformConfig cannot be null")
            val platformAuthorizerUserDelegate = userAuthDelegate
                ?: throw IllegalArgumentException("UserAuthorizationDelegate cannot be null")

            val platformAuthorizer: PlatformAuthorizer =
                PlatformAuthorizerImpl(
                    context = context,
                    platformAuthConfig = config,
                    userAuthorizationDelegate = platformAuthorizerUserDelegate,
                    disposeAuthTokenOnBackground = disposeAuthTokenOnBackground
                )

            // Storing the instance here is what makes instance non-null and makes any later build
            // fail the check above.
            internalInstance = platformAuthorizer

            return platformAuthorizer
        }
    }

    public companion object {
        internal var internalInstance: PlatformAuthorizer? = null

        /**
         * Callers must handle null here, since it stays null until build has completed.
         */
        public val instance: PlatformAuthorizer?
            get() = internalInstance
    }
}
