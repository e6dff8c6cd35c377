/*
 * Wraps an ID3 text-information frame as a plain text tag of the default text type, using the
 * frame's description as the text.
 */
package com.ixletor.vstb7.player.internal.exo.metadata

import com.google.android.exoplayer2.metadata.id3.TextInformationFrame

class MetaTagExoTextInformation(
    frame: TextInformationFrame
) : MetaTagExoText(
    id = frame.id,
    text = frame.description
) {

    override fun toString() = buildString {
        append(MetaTagExoTextInformation::class.java.simpleName)

        append(" super ").append(super.toString())
    }
}
