/*
 * Shared helpers of the OkHttp client: the one Moshi instance that (de)serializes JSON bodies
 * (checked-in adapters first, Kotlin classes without one by reflection), and the bounds check of a byte-array slice.
 */
package com.ixletor.vstb7.http.internal

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

internal object Util {
    private val sharedMoshi: Moshi by lazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }

    fun getMoshi(): Moshi = sharedMoshi

    fun checkOffsetAndCount(arrayLength: Int, offset: Int, count: Int) {
        if (offset or count < 0 || offset > arrayLength || arrayLength - offset < count) {
            throw ArrayIndexOutOfBoundsException("length=$arrayLength, offset=$offset, count=$count")
        }
    }
}
