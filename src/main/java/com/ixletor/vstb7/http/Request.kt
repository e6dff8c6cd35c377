/*
 * An HTTP request with a typed body, and the fluent Builder that composes one: url first, then
 * path segments, query parameters, headers and the method with its body.
 */
package com.ixletor.vstb7.http

import java.net.URL

interface Request<T> {
    val url: URL
    val method: String
    val headers: Map<String, String>
    val body: T?

    interface Builder<T> {
        fun url(url: String): Builder<T>

        fun pathSegment(path: String): Builder<T>

        fun queryParameters(params: Map<String, String>, alreadyEncoded: Boolean = false): Builder<T>

        fun addQueryParam(name: String, value: String?, alreadyEncoded: Boolean = false): Builder<T>

        fun headers(headers: Map<String, String>): Builder<T>

        fun header(name: String, value: String): Builder<T>

        fun get(): Builder<T>

        fun head(): Builder<T>

        fun post(body: T): Builder<T>

        fun put(body: T): Builder<T>

        fun delete(body: T? = null): Builder<T>

        fun build(): Request<T>
    }
}
