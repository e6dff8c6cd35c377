/*
 * An error of the SDK: a code whose low 16 bits are the component code and whose upper bits name
 * its category, a message, an optional context text and an optional nested error. The companion's
 * create functions and the Error(...) functions build one.
 */
package com.ixletor.vstb7.error

interface Error {
    val errorCode: Int
    val errorMessage: String
    val contextDescription: String?
    val internalError: Error?
    val componentErrorCode: Int

    /**
     * Whether every bit of the category (for example 0x20000, the server category) is set in the
     * error code.
     */
    fun doesBelongToCategory(category: Int): Boolean = (errorCode and category) == category

    companion object {
        @JvmStatic
        fun create(errorCode: Int, errorMessage: String): Error = ErrorImpl(errorCode, errorMessage)

        @JvmStatic
        fun create(errorCode: Int, errorMessage: String, contextDescription: String?): Error =
            ErrorImpl(errorCode, errorMessage, contextDescription = contextDescription)

        @JvmStatic
        fun create(errorCode: Int, errorMessage: String, contextDescription: String?, internalError: Error?): Error =
            ErrorImpl(errorCode, errorMessage, internalError, contextDescription)
    }
}

fun Error(
    errorCode: Int,
    errorMessage: String = "Unknown Error Occurred",
    contextDescription: String? = null,
    internalError: Error? = null
): Error = ErrorImpl(errorCode, errorMessage, internalError, contextDescription)

fun Error(errorCode: Int, errorMessage: String, internalError: Error?): Error =
    ErrorImpl(errorCode, errorMessage, internalError)
