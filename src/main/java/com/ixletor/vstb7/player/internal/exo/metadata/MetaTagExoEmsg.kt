/*
 * Wraps an ExoPlayer event message as an EMSG MetaTag. It is the only wrapper here that forwards a
 * scheme URI, and its message bytes become the extended attributes.
 */
package com.ixletor.vstb7.player.internal.exo.metadata

import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.ixletor.vstb7.player.info.playback.FrameType

class MetaTagExoEmsg(
    private val frame: EventMessage
) : MetaTagExoBase(
    id = "${frame.id}",
    type = FrameType.META_TAG_EMSG_TYPE,
    extendedAttributes = frame.messageData,
    schemeIdUri = frame.schemeIdUri
) {

    val value: String
        get() = frame.value

    val durationMs: Long
        get() = frame.durationMs

    override fun toString() = buildString {
        append(MetaTagExoEmsg::class.java.simpleName)

        /* Emsg Details */
        append("{")
        append("schemeIdUri=").append(schemeIdUri).append(",")
        append("value=").append(value).append(",")
        append("duration=").append(durationMs)
        append("}")

        append(" super ").append(super.toString())
    }
}
