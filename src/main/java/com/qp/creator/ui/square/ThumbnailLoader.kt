/*
 * Waits one second, then decodes the image at the URI's path into a bitmap and stores its string
 * form as the fragment's thumbnail.
 */
package com.qp.creator.ui.square

import android.net.Uri
import android.provider.MediaStore
import java.io.File
import kotlinx.coroutines.delay

suspend fun loadThumbnail(uri: Uri, fragment: PostVideoFragment) {
    delay(1000) // 1 sec delay

    // The URI is rebuilt as a file URI from its path component.
    val bmThumbnail = MediaStore.Images.Media.getBitmap(fragment.context?.contentResolver, uri.path?.let { Uri.fromFile(File(it)) })
    fragment.thumbnailUrl = fragment.bitmapToString(bmThumbnail)
}
