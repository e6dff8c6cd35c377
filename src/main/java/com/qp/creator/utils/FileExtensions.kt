/*
 * Builds a unique PNG file path under the app's external files directory and writes a bitmap to
 * that path.
 */
package com.qp.creator.utils

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

val appFolderName = "Quickplay${File.separator}"

/**
 * Any existing file at the target is deleted first. A null directory makes the name resolve
 * relative to the working directory.
 */
fun getFileDirPath(dstDirPathToCreate: String?, fileName: String): String {
    val file = File(dstDirPathToCreate, fileName)
    if (file.exists()) file.delete()
    return file.absolutePath
}

fun Context.getImagePath(): String {
    val dir = File(this.getExternalFilesDir(appFolderName).toString())
    return getFileDirPath(
        if (dir.exists() || dir.mkdirs()) dir.absolutePath else null,
        "quickplay_${System.nanoTime()}.png"
    )
}

/**
 * PNG is lossless, so the quality value 100 has no effect. Errors are only printed, so the caller
 * gets no signal that the write failed.
 */
fun Bitmap.saveAsPngImage(filePath: String) {
    try {
        val outputStream = FileOutputStream(File(filePath))
        this.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        outputStream.close()
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    }
}
