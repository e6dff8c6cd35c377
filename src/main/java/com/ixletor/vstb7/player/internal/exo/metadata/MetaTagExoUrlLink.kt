/*
 * Wraps an ID3 URL link frame. It carries no byte payload, so the extended attributes are null.
 * The URL and the optional description are read from the frame and printed by toString before the
 * base details.
 */
package com.ixletor.vstb7.player.internal.exo.metadata

import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame
import com.ixletor.vstb7.player.info.playback.FrameType

class MetaTagExoUrlLink(
    private val frame: UrlLinkFrame
) : MetaTagExoBase(
    id = frame.id,
    type = FrameType.META_TAG_URL_LINK_TYPE,
    extendedAttributes = null,
    schemeIdUri = null
){

    val url: String
        get() = frame.url

    val description: String?
        get() = frame.description

    override fun toString() = buildString {
        append(MetaTagExoUrlLink::class.java.simpleName)

        /* ULK details */
        append("{")
        append("description=").append(description).append(",")
        append("url=").append(url)
        append("}")

        append(" super ").append(super.toString())
    }
}
