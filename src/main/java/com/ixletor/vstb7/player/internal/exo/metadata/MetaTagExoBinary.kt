/*
 * Wraps an ID3 binary frame and passes its data bytes as extended attributes, with no scheme URI.
 * toString adds only the class name before the base details.
 */
package com.ixletor.vstb7.player.internal.exo.metadata

import com.google.android.exoplayer2.metadata.id3.BinaryFrame
import com.ixletor.vstb7.player.info.playback.FrameType

class MetaTagExoBinary(
    frame: BinaryFrame
) : MetaTagExoBase(
    id = frame.id,
    type = FrameType.META_TAG_BINARY_TYPE,
    extendedAttributes = frame.data,
    schemeIdUri = null
){
    override fun toString() = buildString {
        append("MetaTagExoBinary")

        append(" super ").append(super.toString())
    }
}
