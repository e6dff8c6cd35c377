/*
 * Shares a link through the system share sheet and provides small formatting helpers for counts,
 * page totals and dates. When sharing, the caller's link becomes a Firebase dynamic link, which is
 * then shortened. The thumbnail is fetched with Fresco, saved to shared storage, and attached to
 * an ACTION_SEND chooser. Any failure along the way falls back to a plainer share rather than
 * aborting. Each fallback uses the original link, or sends text only when there is no image. The
 * remaining helpers are stateless.
 */
package com.qp.presentation.utils

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.format.DateFormat
import android.text.format.DateUtils

import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider

import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLink
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import com.google.firebase.ktx.Firebase
import com.qp.presentation.R

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.Calendar
import java.util.Locale
import java.util.TreeMap

import timber.log.Timber

object DataUtility {
    /**
     * Values written into MediaStore's IS_PENDING column by saveImageInQ, first while the file is
     * written and then once it is complete.
     */
    const val COMPLETED = 0
    const val PENDING = 1
    /**
     * Number of pages = total amount of items divided by amount of items per page, plus one page
     * for any leftover items. Returns 1 when either value isn't positive.
     * */
    fun getTotalPages(total: Int, limit: Int): Int {
        var totalPages = 1
        if (limit > 0 && total > 0) {
            val fullPages = total / limit
            val moreItems = total % limit
            // A nonzero remainder adds one page. For example, total 25 and limit 10 give 2 + 1 =
            // 3, and total 20 gives 2.
            totalPages = fullPages + if (moreItems != 0) 1 else 0
        }
        return totalPages
    }

    /**
     * Entry point for sharing. It builds a dynamic link from link, then shortens it, fetches the
     * thumbnail and opens the chooser. The work finishes asynchronously in Firebase and Fresco
     * callbacks, so this returns before anything is shown.
     */
    fun deeplinkHandler(
        link: String?,
        context: Context,
        title: String?,
        description: String?,
        thumbnailUrl: String,
        packageName: String,
        authority: String
    ) {
        val bitmapUri = Uri.parse(thumbnailUrl) // this parses the bitmap url into a URI
        val dynamicUri = link?.let {
            createDynamicUri(
                it,
                title,
                bitmapUri,
                description ?: "",
                authority
            )
        }

        // The dynamic link is null when link is null or when building it threw. Either case skips
        // shortening and shares the raw link, which may itself be null.
        if (dynamicUri != null) shortenDynamicLink(
            dynamicUri,
            context,
            link,
            title,
            description,
            thumbnailUrl,
            packageName
        )
        else shareOriginalUrlWithThumbnail(
            link,
            context,
            title,
            description,
            thumbnailUrl,
            packageName
        )
    }

    /**
     * Fetches and decodes thumbnailUrl, then shares link with the bitmap when decoding succeeds,
     * or as text only when it fails. The shortening path also ends here.
     */
    private fun shareOriginalUrlWithThumbnail(
        link: String?,
        context: Context,
        title: String?,
        description: String?,
        thumbnailUrl: String,
        packageName: String
    ) {
        val originalImageUri = Uri.parse(thumbnailUrl)

        val imageRequest =
            ImageRequestBuilder.newBuilderWithSource(originalImageUri).setAutoRotateEnabled(true)
                .build()
        val dataSource: DataSource<CloseableReference<CloseableImage>> =
            Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this)
        // CallerThreadExecutor runs the callbacks on whichever thread delivers the result, so
        // startActivity is invoked from that thread.
        dataSource.subscribe(object : BaseBitmapDataSubscriber() {
            override fun onNewResultImpl(bitmap: Bitmap?) {
                // Intermediate results, such as progressive decodes, arrive while the source is
                // not finished and are ignored. This means the share sheet opens only once, for
                // the final result.
                if (dataSource.isFinished && bitmap != null) {
                    dataSource.close()
                    shareDeepLink(
                        link,
                        context,
                        title,
                        description,
                        Bitmap.createBitmap(bitmap),
                        packageName
                    )
                } else if (dataSource.isFinished) {
                    dataSource.close()
                    shareDeepLink(
                        link,
                        context,
                        title,
                        description,
                        null,
                        packageName
                    )
                }
            }

            // A failed fetch still shares, without an image, so the user always gets a chooser.
            override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                dataSource.close()
                shareDeepLink(
                    link,
                    context,
                    title,
                    description,
                    null,
                    packageName
                )
            }
        }, CallerThreadExecutor.getInstance())
    }

    /**
     * Builds the long dynamic link whose preview uses the title, description and thumbnail. It
     * returns null if the Firebase builder throws, which lets the caller fall back to the raw
     * link.
     */
    private fun createDynamicUri(
        myUri: String,
        videoTitle: String?,
        bitmapUri: Uri,
        desc: String,
        authority: String
    ): Uri? {
        return try {
            Firebase.dynamicLinks.dynamicLink {
                link = Uri.parse(myUri)
                domainUriPrefix = "https://$authority"
                // Open links with this app on Android
                androidParameters {
                    // Version 1 means any installed version of the app accepts the link on
                    // Android.
                    minimumVersion = 1
                }
                socialMetaTagParameters {
                    title = videoTitle ?: ""
                    description = desc
                    imageUrl = bitmapUri
                }
            }.uri
        } catch (e: Exception) {
            Timber.e("Error in initializing Firebase deeplink: ${e.localizedMessage}")
            null
        }
    }

    /**
     * Asks Firebase for a short form of linkUri. Both outcomes then fetch the thumbnail and share,
     * with the short link on success and the caller's original link on failure.
     */
    private fun shortenDynamicLink(
        linkUri: Uri,
        context: Context,
        link: String?,
        title: String?,
        description: String?,
        thumbnailUrl: String,
        packageName: String
    ) {
        Firebase.dynamicLinks.shortLinkAsync {
            longLink = linkUri // pass the link that you want to shorten here
        }.addOnSuccessListener {
            // now the dynamic link is shortened
            val shortenedUri = it.shortLink.toString()
            shareOriginalUrlWithThumbnail(
                shortenedUri,
                context,
                title,
                description,
                thumbnailUrl,
                packageName
            )
        }.addOnFailureListener { e ->
            // on failure, fall back to the original long link
            Timber.d("Failure ==> ${e.localizedMessage}")
            shareOriginalUrlWithThumbnail(
                link,
                context,
                title,
                description,
                thumbnailUrl,
                packageName
            )
        }
    }

    /**
     * Builds the share intent. With a bitmap, the image is saved to shared storage and the text
     * carries title, description and link on separate lines. Without one, only the link is sent as
     * plain text.
     */
    @Suppress("DEPRECATION")
    internal fun shareDeepLink(
        link: String?,
        context: Context,
        title: String?,
        description: String?,
        bitmap: Bitmap?,
        packageName: String
    ) {
        try {

            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND

                if (bitmap != null) {
                    // API 29 and above write through MediaStore, while older versions write a file
                    // and expose it through FileProvider.
                    val bmpUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        saveImageInQ(bitmap, context)
                    } else {
                        legacySave(bitmap, context, packageName)
                    }
                    putExtra(
                        Intent.EXTRA_TEXT,
                        "$title\n$description\n$link"
                    )
                    putExtra(Intent.EXTRA_STREAM, bmpUri)
                    type = "image/*"
                } else {
                    putExtra(Intent.EXTRA_TEXT, link)
                    type = "text/plain"
                }
                // Lets the chosen app read the content URI of the saved image. Without it, the
                // image attachment could not be opened by the receiver.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            // Only ActivityNotFoundException is caught. Errors from saving the image, such as I/O
            // exceptions, propagate to the caller.
            val shareIntent = Intent.createChooser(sendIntent, title)
            context.startActivity(shareIntent)
        } catch (ae: ActivityNotFoundException) {
            Timber.d(ae)
        }
    }

    fun formatInKMGTPE(context: Context, value: String?): String {
        // Null or empty input gives "0". Non-numeric text makes toLong throw
        // NumberFormatException.
        return if (!value.isNullOrEmpty()) formatInKMGTPE(context, value.toLong()) else "0"
    }

    @SuppressLint("DefaultLocale")
    private fun formatInKMGTPE(context: Context, value: Long): String {
        if (value < 0) return "0"
        val suffixes =
            TreeMap<Long, String>().apply {
                put(1_000, context.getString(R.string.qp_common_k))
                put(1_000_000, context.getString(R.string.qp_common_m))
                put(1_000_000_000, context.getString(R.string.qp_common_g))
                put(1_000_000_000_000, context.getString(R.string.qp_common_t))
                put(1_000_000_000_000_000, context.getString(R.string.qp_common_p))
                put(1_000_000_000_000_000_000, context.getString(R.string.qp_common_e))
            }
        if (value == Long.MIN_VALUE) return formatInKMGTPE(context, Long.MIN_VALUE + 1)
        if (value < 0) return "-" + formatInKMGTPE(context, -value)
        if (value < 1000) return value.toString()

        // floorEntry returns the largest unit not above the value, which is never null here
        // because values below 1000 have already returned.
        val entry: Map.Entry<Long, String> = suffixes.floorEntry(value)
        val divideBy = entry.key
        val suffix = entry.value // the largest unit not greater than the value

        // For example, 1,234 becomes 1234 / 100 = 12 and 12,345 becomes 123.
        val truncated = value / (divideBy / 10) // the number part of the output times 10
        // A decimal is shown only for values under 10 units whose first decimal is nonzero. So
        // 1,234 gives 1.2 with the thousand suffix, 1,000 gives 1, and 12,345 gives 12.
        val hasDecimal = truncated < 100 && truncated / 10.0 != (truncated / 10).toDouble()
        return if (hasDecimal) (truncated / 10.0).toString() + suffix else (truncated / 10).toString() + suffix
    }

    /**
     * Saves bitmap as a JPEG at quality 70 in the shared Pictures folder and returns its
     * MediaStore URI. The name is stamped with the current millisecond, so repeated calls produce
     * separate images.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun saveImageInQ(bitmap: Bitmap, context: Context): Uri {
        val filename = "IMG_${System.currentTimeMillis()}.jpg"
        var fos: OutputStream? = null
        var imageUri: Uri? = null
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            // The entry is marked pending while bytes are written so other apps do not see a
            // half-written image. The update below clears the flag.
            put(MediaStore.MediaColumns.IS_PENDING, PENDING)
        }
        context.contentResolver.apply {
            imageUri = insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                ?: Uri.parse("")
            fos = openOutputStream(imageUri!!)
        }

        // use closes the stream after compressing, which must happen before the pending flag is
        // cleared.
        fos?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 70, it) }

        contentValues.clear()
        contentValues.apply {
            put(MediaStore.MediaColumns.IS_PENDING, COMPLETED)
        }
        context.contentResolver.update(imageUri!!, contentValues, null, null)

        return imageUri!!
    }

    /**
     * Pre-Q path: writes a PNG into the public Pictures directory and returns a FileProvider
     * content URI. A file URI cannot be granted to the receiving app this way.
     */
    private fun legacySave(bitmap: Bitmap, context: Context, packageName: String): Uri {
        val filename = "IMG_${System.currentTimeMillis()}.png"
        val imagesDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val image = File(imagesDir, filename)
        FileOutputStream(image).use { fos ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
        }
        // Asks the media scanner to index the new file so it appears in gallery apps. The scan
        // runs asynchronously and its result is not awaited.
        MediaScannerConnection.scanFile(context, arrayOf(image.absolutePath), null, null)
        // The authority must match a FileProvider declared for this package, with paths covering
        // the Pictures directory, otherwise getUriForFile throws.
        return FileProvider.getUriForFile(context, "$packageName.presentation.fileprovider", image)
    }

    /**
     * date is epoch milliseconds as text and is formatted in the default time zone as a 12-hour
     * time with AM or PM. Non-numeric text throws NumberFormatException.
     */
    fun getTime(date: String): String {
        val cal = Calendar.getInstance(Locale.getDefault())
        cal.timeInMillis = date.toLong()

        return DateFormat.format("hh:mm a", cal).toString()
    }

    /**
     * Formats epoch milliseconds as day-month-two-digit-year in the default time zone.
     */
    fun getDateTime(timeInMillis: Long): String {
        val cal = Calendar.getInstance(Locale.getDefault())
        cal.timeInMillis = timeInMillis

        return DateFormat.format("dd-MM-yy", cal).toString()
    }


    fun isToday(timestamp: Long) = DateUtils.isToday(timestamp)
    /**
     * A timestamp is from yesterday when moving it forward one day lands on today. For example,
     * 23:00 yesterday plus 24 hours is 23:00 today.
     */
    fun isYesterday(timestamp: Long) = DateUtils.isToday(timestamp + DateUtils.DAY_IN_MILLIS)
}
