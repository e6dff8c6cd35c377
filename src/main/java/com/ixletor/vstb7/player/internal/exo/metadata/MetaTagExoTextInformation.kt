/*
 * Wraps an ID3 text-information frame as a plain text tag of the default text type, using the
 * frame's value as the text.
 */
package com.ixletor.vstb7.player.internal.exo.metadata

import com.google.android.exoplayer2.metadata.id3.TextInformationFrame

class MetaTagExoTextInformation(
    frame: TextInformationFrame
) : MetaTagExoText(
    id = frame.id,
    text = frame.value
) {

    override fun toString() = buildString {
        append(MetaTagExoTextInformation::class.java.simpleName)

        append(" super ").append(super.toString())
    }
}
