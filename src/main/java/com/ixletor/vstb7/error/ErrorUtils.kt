/*
 * Builds errors for callers that name the fields, and wraps caught exceptions as
 * ExceptionalErrors.
 */
package com.ixletor.vstb7.error

object ErrorUtils {

    @JvmStatic
    fun Error(errorCode: Int, errorMessage: String, exception: Exception): ExceptionalError =
        ExceptionalErrorImpl(errorCode, errorMessage, exception)

    @JvmStatic
    fun Error(
        errorCode: Int,
        errorMessage: String,
        contextDescription: String? = null,
        internalError: Error? = null
    ): Error = ErrorImpl(errorCode, errorMessage, internalError, contextDescription)
}
