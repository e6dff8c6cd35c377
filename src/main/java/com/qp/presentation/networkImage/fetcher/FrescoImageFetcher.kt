/*
 * ImageFetcher on Fresco's image pipeline: decodes the requested image and hands back a copy of
 * its bitmap (the pipeline's own bitmap is released with its reference). Pipeline callbacks run on
 * the given executor.
 */
package com.qp.presentation.networkImage.fetcher

import android.graphics.Bitmap
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.image.CloseableBitmap
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Each getBitmap call starts its own pipeline request and waits for it; the executor given here
 * runs the subscriber's callbacks and is also what getExecutor returns.
 */
class FrescoImageFetcher(private val executor: Executor) : ImageFetcher {

    /**
     * Suspends until the request's final result or its failure, then resumes with a bitmap copy or
     * with a FetchException.
     */
    override suspend fun getBitmap(imageRequest: ImageRequest): Bitmap =
        suspendCancellableCoroutine { continuation ->
            val dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null)
            // If the caller's coroutine is cancelled, closing the data source ends the request and
            // drops its result.
            continuation.invokeOnCancellation { dataSource.close() }
            dataSource.subscribe(object : BaseDataSubscriber<CloseableReference<CloseableImage>>() {
                override fun onNewResultImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                    // Intermediate results, such as progressive decodes, are ignored; only the
                    // finished one resumes the continuation, which can be resumed once.
                    if (!dataSource.isFinished) return
                    val reference = dataSource.result
                    try {
                        // A result that is not a CloseableBitmap, or a missing result, leaves
                        // bitmap null and ends in a FetchException that names the URI.
                        val bitmap = (reference?.get() as? CloseableBitmap)?.underlyingBitmap
                        if (bitmap != null) {
                            // The copy is immutable and outlives the reference closed below; a
                            // bitmap with no config is copied as ARGB_8888.
                            continuation.resume(bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false))
                        } else {
                            continuation.resumeWithException(FetchException("No bitmap for ${imageRequest.sourceUri}"))
                        }
                    } finally {
                        // Runs on both branches, so the pipeline's reference is released after the
                        // copy is made; closeSafely accepts null.
                        CloseableReference.closeSafely(reference)
                    }
                }

                // Uses the pipeline's failure message when there is one, else a message with the
                // request URI.
                override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                    continuation.resumeWithException(
                        FetchException(dataSource.failureCause?.message ?: "Image fetch failed: ${imageRequest.sourceUri}")
                    )
                }
            }, executor)
        }

    override fun getExecutor(): Executor = executor
}
