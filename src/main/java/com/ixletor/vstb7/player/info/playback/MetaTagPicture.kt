/*
 * A metadata tag carrying a picture: its mime type, raw data and the decoded bitmap, if any.
 */
package com.ixletor.vstb7.player.info.playback

import android.graphics.Bitmap

interface MetaTagPicture : MetaTag {
    val mimeType: MetaTagText
    val pictureData: ByteArray
    val picture: Bitmap?
}
