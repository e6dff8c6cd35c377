/*
 * Receives the outcome of an asynchronous operation: the data on success or the error on failure.
 */
package com.ixletor.vstb7.async

fun interface Callback<T, E> {
    fun complete(data: T?, error: E?)
}
