/*
 * Holds the foundation's own logger, configured by FoundationLoggerConfig.
 */
package com.ixletor.vstb7.internal

import com.ixletor.vstb7.logging.Logger

internal object FoundationInternals {
    val logger: Logger by lazy { FoundationLoggerConfig().invoke(Logger.Builder()).build() }
}
