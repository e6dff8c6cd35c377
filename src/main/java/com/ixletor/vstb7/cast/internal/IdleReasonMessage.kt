/*
 * Reads the receiver's idle reason at invoke time, and prints "null" if the client or the status
 * is absent.
 */
package com.ixletor.vstb7.cast.internal

internal class IdleReasonMessage(private val adapter: CastPlayerAdapter): () -> String {
    override fun invoke(): String {
        return "Player Idle reason: ${adapter.remoteMediaClient?.mediaStatus?.idleReason}"
    }
}
