/*
 * Open base for tags that carry text. It stores the text, derives the extended attributes from the
 * text's UTF-8 bytes, and lets subclasses such as the comment and text-information wrappers change
 * the frame type.
 */
package com.ixletor.vstb7.player.internal.exo.metadata

import com.ixletor.vstb7.player.info.playback.FrameType
import com.ixletor.vstb7.player.info.playback.MetaTagText

open class MetaTagExoText(
    override val id: String,
    override val type: FrameType = FrameType.META_TAG_TEXT_TYPE,
    override val text: String?
) : MetaTagExoBase(
    id = id,
    type = type,
    extendedAttributes = text?.toByteArray(Charsets.UTF_8),
    schemeIdUri = null
), MetaTagText {

    /**
     * Null text reports UNKNOWN. Any non-null text reports UTF8, because it is held as a Kotlin
     * String.
     */
    override val encoding: MetaTagText.Encoding
        get() = when (text) {
            null -> MetaTagText.Encoding.UNKNOWN
            else -> MetaTagText.Encoding.UTF8
        }

    /**
     * Re-encodes on every read and returns a new array whose bytes equal the extended attributes.
     */
    override val textData: ByteArray?
        get() = text?.toByteArray(Charsets.UTF_8)

    override fun toString() = buildString {
        append(MetaTagExoText::class.java.simpleName)

        /* Text frame details */
        append("{")
        append("text=").append(text).append(",")
        append("encoding=").append(encoding).append(",")
        append("textDataLength=").append(textData?.size ?: 0).append(",")
        append("}")

        append(" super ").append(super.toString())
    }
}
