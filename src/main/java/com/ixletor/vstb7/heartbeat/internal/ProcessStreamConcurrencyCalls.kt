/*
 * Runs the given suspending concurrency call inline, adding no handling of its own.
 */
package com.ixletor.vstb7.heartbeat.internal

internal suspend inline fun processStreamConcurrencyCall(concurrencyCall: suspend () -> Unit) {
    concurrencyCall()
}
