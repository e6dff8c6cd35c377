/*
 * Builds a log line stating whether asynchronous MediaCodec processing is enabled.
 */
package com.ixletor.vstb7.player.internal.exo

internal class AsyncMediaCodecMessage(
    private val enabled: Boolean,
) : () -> String {
    override fun invoke(): String {
        return "ASYNC MEDIACODEC PROCESSING $enabled"
    }
}
