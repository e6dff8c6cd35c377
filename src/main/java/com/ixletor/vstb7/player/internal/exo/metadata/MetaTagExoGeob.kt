/*
 * Wraps an ID3 GEOB frame. The encapsulated object's bytes go to the extended attributes, while
 * description, file name and MIME type are read from the frame each time they are accessed.
 */
package com.ixletor.vstb7.player.internal.exo.metadata

import com.google.android.exoplayer2.metadata.id3.GeobFrame
import com.ixletor.vstb7.player.info.playback.FrameType

class MetaTagExoGeob(
    private val frame: GeobFrame
) : MetaTagExoBase(
    id = frame.id,
    type = FrameType.META_TAG_GEOB_TYPE,
    extendedAttributes = frame.data,
    schemeIdUri = null
){

    val description: String
         get() = frame.description

    val fileName: String
        get() = frame.filename

    val mimeType: String
        get() = frame.mimeType

    /**
     * Prints the object's descriptive fields but not its bytes; those appear only through the base
     * toString.
     */
    override fun toString() = buildString {
        append(MetaTagExoGeob::class.java.simpleName)

        /* Geob details */
        append("{")
        append("description=").append(description).append(",")
        append("fileName=").append(fileName).append(",")
        append("mimeType=").append(mimeType)
        append("}")

        append(" super ").append(super.toString())
    }
}
