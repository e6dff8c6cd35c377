/*
 * Resolves content, document and file Uris to filesystem paths, reads a Uri's size, extension and
 * display name, builds download and sound-recording paths and file names, and saves bitmaps to
 * MediaStore. getPath dispatches on provider authority to the private checks and to getDataColumn,
 * which runs the actual query. The sound helpers all go through getRecordSoundDir and
 * getFolderDirPath, so they share one base directory.
 */
package com.qp.presentation.utils.extensions

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import com.qp.presentation.utils.enums.ContentType
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Calendar

/**
 * Returns a filesystem path or null. Document Uris are routed by authority, other content Uris are
 * looked up through the _data column, and file Uris return their path directly. selection and
 * selectionArgs stay null except for media documents.
 */
fun Uri.getPath(context: Context): String? {
    // check here to KITKAT or new version
    val isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
    var selection: String? = null
    var selectionArgs: Array<String>? = null
    // DocumentProvider
    if (isKitKat && DocumentsContract.isDocumentUri(context, this)) {
        if (isExternalStorageDocument(this)) {
            val docId = DocumentsContract.getDocumentId(this)
            // The id is split at ":", and only a "primary" first part resolves: it becomes the
            // external storage root plus the second part.
            val split = docId.split(":").toTypedArray()
            val type = split[0]
            return if ("primary".equals(type, ignoreCase = true)) {
                Environment.getExternalStorageDirectory().toString() + "/" + split[1]
            } else {
                null
            }
        } else if (isDownloadsDocument(this)) {
            val id = DocumentsContract.getDocumentId(this)
            // A "raw:" id already holds a path, returned without the prefix. A numeric id is
            // appended to the public downloads Uri; any other id gives null.
            if (id.startsWith("raw:")) {
                return Regex("raw:").replaceFirst(id, "")
            }
            val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id.toLongOrNull() ?: return null)
            return getDataColumn(context, contentUri, selection, selectionArgs)
        } else if (isMediaDocument(this)) {
            val docId = DocumentsContract.getDocumentId(this)
            val split = docId.split(":").toTypedArray()
            val type = split[0]
            var contentUri: Uri? = null
            when (type) {
                "image" -> {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }

                "video" -> {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                }

                "audio" -> {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
            }
            // Restricts the chosen media table to the row whose _id is the part after ":".
            selection = "_id=?"
            selectionArgs = arrayOf(split[1])
            return contentUri?.let { getDataColumn(context, it, selection, selectionArgs) }
        }
    } else if ("content".equals(scheme, ignoreCase = true)) {

        // For this photos authority, the last path segment is returned instead of a queried path.
        return if (isGooglePhotosUri(this)) {
            lastPathSegment
        } else getDataColumn(context, this, selection, selectionArgs)
    } else if ("file".equals(scheme, ignoreCase = true)) {
        return path
    }
    return null
}

/**
 * Queries only the _data column and returns its first-row value, or null when there is no cursor
 * or no rows. The finally block closes the cursor even if getColumnIndexOrThrow throws; uri must
 * be non-null.
 */
private fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {

    var cursor: Cursor? = null
    val column = "_data"
    val projection = arrayOf(column)
    try {
        val contentResolver = context.contentResolver
        cursor = contentResolver.query(uri!!, projection, selection, selectionArgs,null)
        if (cursor != null && cursor.moveToFirst()) {
            val column_index = cursor.getColumnIndexOrThrow(column)
            return cursor.getString(column_index)
        }
    } finally {
        cursor?.close()
    }
    return null
}

private fun isGooglePhotosUri(uri: Uri): Boolean {
    return "com.google.android.apps.photos.content" == uri.authority
}

private fun isExternalStorageDocument(uri: Uri): Boolean {
    return "com.android.externalstorage.documents" == uri.authority
}

private fun isDownloadsDocument(uri: Uri): Boolean {
    return "com.android.providers.downloads.documents" == uri.authority
}

private fun isMediaDocument(uri: Uri): Boolean {
    return "com.android.providers.media.documents" == uri.authority
}

/**
 * A null Uri gives 0. Otherwise the Uri's path is treated as a local file, and File.length reports
 * 0 for a path that doesn't exist.
 */
fun Uri?.getFileSize(context: Context): Long? {
    if(this == null) return 0L
    val file = this?.path?.let { File(it) }
    return file?.length()
}

fun Uri?.getFileExtension(context: Context): String {
    val mime = MimeTypeMap.getSingleton()
    // Content Uris take the extension from the resolver's MIME type, or "" when it is unknown;
    // other Uris derive it from the path's file name.
    return if (this?.scheme.equals(ContentResolver.SCHEME_CONTENT)) {
        mime.getExtensionFromMimeType(context.contentResolver.getType(this!!)) ?: ""
    } else {
        val file = this?.path?.let { File(it) }
        MimeTypeMap.getFileExtensionFromUrl(file?.let { Uri.fromFile(it).toString() } ?: "")
    }
}

/**
 * Returns the DISPLAY_NAME column of the first row, or null when the Uri is null or the query
 * yields no cursor or no rows.
 */
fun Uri?.getFileName(context: Context): String? {
    val fileInfo = arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE)
    val cursor: Cursor? = this?.let { uri ->
        context.contentResolver.query(uri, fileInfo, null, null, null)
    }
    val index = cursor?.takeIf { it.moveToFirst() }?.getColumnIndex(fileInfo[1])
    val fileName = index?.let { cursor?.getString(it) }
    cursor?.close()

    return fileName
}

/**
 * Builds the public Downloads directory plus the app's label and tries to create it. The absolute
 * path is returned whether or not creation succeeded.
 */
fun Context.getVideoStorageDir(): String {

    val dir =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + File.separator + getAppName())

    if (!dir.mkdirs()) {
        dir.mkdirs()
    }
    return dir.absolutePath
}

fun Context.getAppName() = applicationInfo.loadLabel(packageManager).toString()

/**
 * The receiver sits between name and a millisecond timestamp:
 * "clip".getVideoNameUsingTimestamp("qp") gives "qp_clip_<millis>.mp4".
 */
fun String.getVideoNameUsingTimestamp(name: String) = name.plus("_").plus(this).plus("_").plus(System.currentTimeMillis()).plus(".mp4")
/**
 * fileType equal to ContentType.VIDEO's value gives .mp4, GIF's value gives .gif, and anything
 * else gives .png.
 */
fun String.getVideoNameUsingTimestamp(name: String,fileType:String) = name.plus("_").plus(this).plus("_").plus(System.currentTimeMillis()).plus(if(fileType==ContentType.VIDEO.value) ".mp4" else if(fileType==ContentType.GIF.value) ".gif" else ".png")



/**
 * Inserts the bitmap into MediaStore images, titled "IMG_" plus the current date's toString, and
 * parses the returned string into a Uri.
 */
fun Bitmap.getImageUri(context: Context): Uri {
    val bytes = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.JPEG, 100, bytes)
    return Uri.parse(MediaStore.Images.Media.insertImage(context.contentResolver, this, "IMG_" + Calendar.getInstance().time, null))
}

private const val SELECTED_FILE_NAME = "selectedAudio.aac"
private const val SELECTED_FOLDER_NAME = "sound"
private val RECORDING_DIRECTORY = "QuickPlay" + File.separator


/**
 * Returns the path of the "sound" entry under the QuickPlay app directory, deleting whatever
 * already sits there; null when the base directory can't be made.
 */
fun Context.setStorageDir(): String? {
    val recordSoundDir = getRecordSoundDir(this) ?: return null
    return getFileDirPath(recordSoundDir, SELECTED_FOLDER_NAME)
}

fun getRecordSoundDir(context: Context): String? {
    return getFolderDirPath(context, RECORDING_DIRECTORY)
}

/**
 * Uses the app's external files directory for the given type and creates it if missing. Returns
 * null only when it doesn't exist and mkdirs fails.
 */
fun getFolderDirPath(context: Context, dstDirPathToCreate: String): String? {

    val file = File(context.getExternalFilesDir(dstDirPathToCreate).toString())
    if (!file.exists() && !file.mkdirs()) {
        return null
    }
    return file.absolutePath
}

/**
 * Deletes any existing file at this location so the caller starts empty, then returns the absolute
 * path without creating anything.
 */
fun getFileDirPath(dstDirPathToCreate: String?, fileName: String): String {
    val file = File(dstDirPathToCreate, fileName)
    if (file.exists()) {
        file.delete()
    }
    return file.absolutePath
}

fun getSoundFileName() = SELECTED_FILE_NAME


/**
 * Uses the same base as setStorageDir but returns the full path of selectedAudio.aac inside the
 * sound folder, without deleting or creating anything.
 */
fun Context.getSoundPath(): String? {
    val recordSoundDir = getRecordSoundDir(this) ?: return null
    return File(
        recordSoundDir,
        SELECTED_FOLDER_NAME
    ).absolutePath + File.separator + SELECTED_FILE_NAME
}
