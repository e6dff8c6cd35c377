/*
 * Defers formatting a status code and its message for logging, and a null message appears as
 * "null".
 */
package com.ixletor.vstb7.cast.internal

internal class LogStatusCodeMessage(private val statusCode: Int, private val message: String?): () -> String {
    override fun invoke(): String {
        return "Status code: $statusCode, Message: $message"
    }
}
