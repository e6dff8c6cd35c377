/*
 * Contract pairing a suspending request-to-Bitmap load with an Executor that it exposes to
 * callers.
 */
package com.qp.presentation.networkImage.fetcher

import android.graphics.Bitmap
import com.facebook.imagepipeline.request.ImageRequest
import java.util.concurrent.Executor

interface ImageFetcher {
    suspend fun getBitmap(imageRequest: ImageRequest): Bitmap
    fun getExecutor(): Executor
}
