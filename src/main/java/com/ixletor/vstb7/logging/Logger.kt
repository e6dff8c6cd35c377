/*
 * Writes the SDK's log lines through android.util.Log under one tag. Messages are passed as
 * functions and only built when their level is within the logger's maximum verbose level. The
 * Builder sets the tag, the call-site prefix ("[Class.method:line] ") and that level.
 */
package com.ixletor.vstb7.logging

import android.util.Log

class Logger private constructor(
    private val tag: String,
    private val prefixCallSiteInfo: Boolean,
    private val maxVerboseLevel: Level
) {

    /**
     * Levels from the most verbose to the least; a logger writes the levels from ERROR up to its
     * maximum verbose level.
     */
    enum class Level(internal val priority: Int) {
        TRACE(Log.VERBOSE),
        DEBUG(Log.DEBUG),
        INFO(Log.INFO),
        WARN(Log.WARN),
        ERROR(Log.ERROR)
    }

    fun trace(message: () -> String) = log(Level.TRACE, message)

    fun debug(message: () -> String) = log(Level.DEBUG, message)

    fun info(message: () -> String) = log(Level.INFO, message)

    fun warn(message: () -> String) = log(Level.WARN, message)

    fun error(message: () -> String) = log(Level.ERROR, message)

    private fun log(level: Level, message: () -> String) {
        if (level.priority < maxVerboseLevel.priority) return
        val text = if (prefixCallSiteInfo) callSiteInfo() + message() else message()
        Log.println(level.priority, tag, text)
    }

    private fun callSiteInfo(): String {
        val frame = Throwable().stackTrace.firstOrNull { it.className != Logger::class.java.name }
            ?: return ""
        return "[${frame.className.substringAfterLast('.')}.${frame.methodName}:${frame.lineNumber}] "
    }

    class Builder {
        private var tag = DEFAULT_TAG
        private var prefixCallSiteInfo = false
        private var maxVerboseLevel = DEFAULT_LOGGER_LEVEL

        fun tag(tag: String) = apply { this.tag = tag }

        fun prefixCallSiteInfo(enabled: Boolean) = apply { this.prefixCallSiteInfo = enabled }

        fun maxVerboseLevel(level: Level) = apply { this.maxVerboseLevel = level }

        fun build() = Logger(tag, prefixCallSiteInfo, maxVerboseLevel)
    }

    companion object {
        private const val DEFAULT_TAG = "VSTB7"

        @JvmField
        val DEFAULT_LOGGER_LEVEL = Level.TRACE
    }
}
