/*
 * Wraps an ExoPlayer ID3 APIC frame as a picture MetaTag. The raw picture bytes become the base
 * class's extended attributes, and each getter reads straight from the held frame every time it is
 * accessed. picture turns those bytes into a Bitmap, and toString prints the picture fields before
 * the base details.
 */
package com.ixletor.vstb7.player.internal.exo.metadata

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.android.exoplayer2.metadata.id3.ApicFrame
import com.ixletor.vstb7.player.info.playback.FrameType
import com.ixletor.vstb7.player.info.playback.MetaTagPicture
import com.ixletor.vstb7.player.info.playback.MetaTagText

class MetaTagExoApic(
    private val frame: ApicFrame
) : MetaTagExoBase(
    id = frame.id,
    type = FrameType.META_TAG_PICTURE_TYPE,
    extendedAttributes = frame.pictureData,
    schemeIdUri = null
), MetaTagPicture {

    val pictureType: Int
        get() = frame.pictureType



    val description: String?
        get() = frame.description



    /**
     * Builds a new text tag on every read. It reuses this tag's id and the picture frame type
     * instead of the text default.
     */
    override val mimeType: MetaTagText
        get() = MetaTagExoText(id, type, frame.mimeType)



    override val pictureData: ByteArray
        get() = frame.pictureData



    /**
     * Decodes on every read with no caching. Empty data gives null without calling BitmapFactory,
     * and data that BitmapFactory cannot decode also gives null.
     */
    override val picture: Bitmap?
        get() = frame
            .pictureData
            .takeIf { it.isNotEmpty() }
            ?.let { pictureData -> BitmapFactory.decodeByteArray(/* data = */ pictureData, /* offset = */ 0, /* length = */ pictureData.size) }



    override fun toString() = buildString {
        append(MetaTagExoApic::class.java.simpleName)

        /* Apic details */
        append("{")
        append("picData=").append(pictureData.contentToString()).append(",")
        append("picType=").append(pictureType).append(",")
        append("description=").append(description).append(",")
        append("mimeType=").append(frame.mimeType)
        append("}")

        append(" super ").append(super.toString())
    }
}
