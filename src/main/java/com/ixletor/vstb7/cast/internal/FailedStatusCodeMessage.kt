/*
 * A no-argument function that builds a message naming the status code of the stored media channel
 * result. The text is built each time it is invoked.
 */
package com.ixletor.vstb7.cast.internal

import com.google.android.gms.cast.framework.media.RemoteMediaClient

@Suppress("ClassName")
internal class FailedStatusCodeMessage(
    private val mediaChannelResult: RemoteMediaClient.MediaChannelResult
) : () -> String {
    override fun invoke(): String =
        "Failed with status code: ${mediaChannelResult.status.statusCode}"
}
