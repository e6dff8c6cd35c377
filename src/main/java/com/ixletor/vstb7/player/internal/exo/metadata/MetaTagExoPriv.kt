/*
 * Wraps an ID3 PRIV frame. The private bytes become the extended attributes, and the owner string
 * is read from the frame on each access and printed by toString ahead of the base details.
 */
package com.ixletor.vstb7.player.internal.exo.metadata

import com.google.android.exoplayer2.metadata.id3.PrivFrame
import com.ixletor.vstb7.player.info.playback.FrameType

class MetaTagExoPriv(
    private val frame: PrivFrame
) : MetaTagExoBase(
    id = frame.id,
    type = FrameType.META_TAG_PRIVATE_FRAME_TYPE,
    extendedAttributes = frame.privateData,
    schemeIdUri = null
){

    val owner: String get() = frame.owner

    override fun toString() = buildString {
        append(MetaTagExoPriv::class.java.simpleName)

        /* PRIV details */
        append("{")
        append("owner=").append(owner)
        append("}")

        append(" super ").append(super.toString())
    }
}
