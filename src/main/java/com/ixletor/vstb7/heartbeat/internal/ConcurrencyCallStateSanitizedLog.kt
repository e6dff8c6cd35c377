/*
 * Single-expression object returning a constant log message when called.
 */
package com.ixletor.vstb7.heartbeat.internal

internal object ConcurrencyCallStateSanitizedLog : () -> String {
    override fun invoke(): String = "StreamConcurrencyCallProcessor state is sanitized"
}
