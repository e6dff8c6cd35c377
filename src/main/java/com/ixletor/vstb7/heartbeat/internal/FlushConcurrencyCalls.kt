/*
 * Suspending helper for draining a list of pending calls.
 */
package com.ixletor.vstb7.heartbeat.internal

import kotlinx.coroutines.delay

// Runs a pending concurrency call after a short delay, then drops it from the pending list.
internal suspend fun flushConcurrencyCalls(
    concurrencyCall: suspend () -> Unit,
    iterator: MutableListIterator<suspend () -> Unit>
) {
    delay(1000)
    concurrencyCall()
    // Removes the element last returned by next(); this step is skipped if the call throws.
    iterator.remove()
}
