/*
 * Where a post's cover image comes from: a picture picked from the gallery or a frame of the
 * recorded video. Posted through DataHolder.onThumbnailSelected by the edit-cover screen.
 */
package com.qp.base.presentation.utils

enum class ThumbnailType {
    GALLERY,
    VIDEO_FRAME
}
