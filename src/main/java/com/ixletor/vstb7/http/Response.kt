/*
 * The status, headers and decoded body of an HTTP response.
 */
package com.ixletor.vstb7.http

interface Response<T> {
    val isSuccessful: Boolean
    val code: Int
    val message: String
    val headers: Map<String, String>
    val body: T?
}
