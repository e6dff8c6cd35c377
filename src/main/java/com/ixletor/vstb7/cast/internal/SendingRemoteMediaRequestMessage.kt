/*
 * Fixed log line announcing that a request is being sent to the receiver.
 */
package com.ixletor.vstb7.cast.internal

internal object SendingRemoteMediaRequestMessage: () -> String {
    override fun invoke(): String {
        return "Sending request to the receiver"
    }
}
