/*
 * Shared pieces of the platform core: its logger, the JSON adapters of the stored authorization
 * data, and the percentage helper of the token refresh schedule.
 */
package com.ixletor.vstb7.platform.internal

import com.ixletor.vstb7.FoundationFactory
import com.ixletor.vstb7.http.internal.Util
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.platform.UserAuthorizationData
import com.ixletor.vstb7.platform.oauth2.model.AuthorizationData
import com.squareup.moshi.JsonAdapter

internal val logger: Logger = FoundationFactory.defaultPlatformFactory().loggerWith {
    tag("PLATFORM-CORE")
    prefixCallSiteInfo(true)
    maxVerboseLevel(Logger.DEFAULT_LOGGER_LEVEL)
}

internal val authDataAdapter: JsonAdapter<AuthorizationData> =
    Util.getMoshi().adapter(AuthorizationData::class.java)

internal val userAuthDataAdapter: JsonAdapter<UserAuthorizationData> =
    Util.getMoshi().adapter(UserAuthorizationData::class.java)

/**
 * This percentage of a value: 5f.percentOf(3600) is 180.
 */
internal fun Float.percentOf(value: Int): Float = this * value / 100f

@Suppress("ClassName")
internal object _PlatormCoreInternals {
    fun getLogger(): Logger = logger
}
