/*
 * A response body kept undecoded.
 */
package com.ixletor.vstb7.http

import java.io.InputStream

interface ResponseBody {
    fun contentType(): String

    fun contentLength(): Long

    fun byteStream(): InputStream

    fun bytes(): ByteArray
}
