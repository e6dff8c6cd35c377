/*
 * Defines the cast module's log tag and a shared logger that is built from the platform factory on
 * first use.
 */
@file:JvmName("CastManagerKt")

package com.ixletor.vstb7.cast

import com.ixletor.vstb7.FoundationFactory
import com.ixletor.vstb7.logging.Logger

internal const val CAST_TAG = "FL_CAST"
/**
 * lazy defers the factory call until the first access, then reuses the same logger instance.
 */
internal val defaultCastLogger by lazy {
    FoundationFactory.defaultPlatformFactory().loggerWith {
        tag(CAST_TAG)
        prefixCallSiteInfo(true)
        maxVerboseLevel(Logger.DEFAULT_LOGGER_LEVEL)
    }
}
