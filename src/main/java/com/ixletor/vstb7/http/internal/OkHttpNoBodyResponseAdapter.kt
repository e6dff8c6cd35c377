/*
 * Wraps an OkHttp response whose body could not be decoded: status, message and headers only.
 */
package com.ixletor.vstb7.http.internal

import com.ixletor.vstb7.http.Response

internal class OkHttpNoBodyResponseAdapter(private val internalResponse: okhttp3.Response) : Response<Nothing> {
    override val isSuccessful get() = internalResponse.isSuccessful

    override val code get() = internalResponse.code

    override val message get() = internalResponse.message

    override val headers get() = internalResponse.headers.toMap()

    override val body: Nothing? = null
}
