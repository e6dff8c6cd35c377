/*
 * Acts as a function over a logger builder, setting the fixed foundation tag and the default
 * maximum verbose level on it.
 */
package com.ixletor.vstb7.internal

import com.ixletor.vstb7.logging.Logger

/**
 * Applies the foundation logger's tag and maximum verbose level.
 */
internal class FoundationLoggerConfig : (Logger.Builder) -> Logger.Builder {
    override fun invoke(loggerWith: Logger.Builder) = with(loggerWith) {
        tag("FL-FOUNDATION")
        maxVerboseLevel(Logger.DEFAULT_LOGGER_LEVEL)
    }
}
