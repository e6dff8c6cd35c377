/*
 * The exceptions an HTTP call ends with: the exchange was interrupted (transport failure, or a
 * failed step before it such as authorization, whose Error it may carry), or the response body
 * could not be decoded.
 */
package com.ixletor.vstb7.http

import com.ixletor.vstb7.error.Error

open class HttpClientException(message: String?, cause: Throwable?) : Exception(message, cause)

class CallInterruptedException(message: String?, cause: Throwable?, val error: Error? = null) :
    HttpClientException(message, cause)

class ResponseDeserializationException(message: String?, cause: Throwable? = null) :
    HttpClientException(message, cause)
