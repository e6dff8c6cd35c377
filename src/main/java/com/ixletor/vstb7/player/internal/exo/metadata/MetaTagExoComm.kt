/*
 * Wraps an ID3 comment frame as a text tag of the comments type. Text, encoding and textData come
 * from MetaTagExoText, while language and description are read from the frame on each access.
 */
package com.ixletor.vstb7.player.internal.exo.metadata

import com.google.android.exoplayer2.metadata.id3.CommentFrame
import com.ixletor.vstb7.player.info.playback.FrameType

class MetaTagExoComm(
    private val frame: CommentFrame
) : MetaTagExoText(
    id = frame.id,
    type = FrameType.META_TAG_COMMENTS_TYPE,
    text = frame.text
) {
    val language: String
        get() = frame.language

    val description: String
        get() = frame.description

    override fun toString(): String  = buildString {
        append(MetaTagExoComm::class.java.simpleName)

        /* Comm details */
        append("{")
        append("language=").append(language).append(",")
        append("description=").append(description)
        append("}")

        append(" super ").append(super.toString())
    }
}
