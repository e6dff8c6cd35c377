/*
 * One timed metadata tag of the stream (an ID3 frame or an event message).
 */
package com.ixletor.vstb7.player.info.playback

interface MetaTag {
    val id: String?
    val type: FrameType
    val extendedAttributes: ByteArray?
    val schemeIdUri: String?
}
