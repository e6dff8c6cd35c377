/*
 * Holds the MetaTag state shared by the ExoPlayer wrappers. Each subclass maps its frame into an
 * id, a frame type, optional raw bytes and an optional scheme URI, and ends its own toString by
 * appending this one through super.
 */
package com.ixletor.vstb7.player.internal.exo.metadata

import com.ixletor.vstb7.player.info.playback.FrameType
import com.ixletor.vstb7.player.info.playback.MetaTag

abstract class MetaTagExoBase(
    override val id: String,
    override val type: FrameType,
    override val extendedAttributes: ByteArray?,
    override val schemeIdUri: String?
) : MetaTag {

    override fun toString() = buildString {
        append(MetaTag::class.java.simpleName)

        /* Metadata details */
        append("{")
        append("id=").append(id).append(",")
        append("frameType=").append(type).append(",")
        append("schemeIdUri=").append(schemeIdUri).append(",")
        append("extendedAttributesLength=").append(extendedAttributes?.size).append(",")
        // Renders the raw bytes as UTF-8 text, so binary payloads print as whatever characters
        // they decode to.
        append("extendedAttributesValue=").append(extendedAttributes?.toString(Charsets.UTF_8)).append(",")
        append("}")
    }
}
