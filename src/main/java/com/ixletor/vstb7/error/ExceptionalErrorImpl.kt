/*
 * Wraps a caught exception as an ExceptionalError with a code, a message and an optional nested
 * Error. Its context text always comes from the exception rather than being passed in.
 */
package com.ixletor.vstb7.error

import com.ixletor.vstb7.util.stackTraceString
import okhttp3.internal.toHexString

internal class ExceptionalErrorImpl(override val errorCode: Int,
                                    override val errorMessage: String= "Unknown Error Occurred",
                                    override val internalException: Exception,
                         override val internalError: Error? = null) : ExceptionalError
{
  override val componentErrorCode: Int
    get() = errorCode and 0xffff
  
  // Rebuilt from the exception's stack trace on every read, so toString builds it twice.
  override val contextDescription: String?
    get() = internalException.stackTraceString()
  
  override fun toString(): String =
      buildString {
        append("[ ")
        append("errorCode: ").append(errorCode.toHexString());
        append(", ").append("errorMessage: ").append(errorMessage)
        // Appended through the exception's own toString, ahead of the stack-trace context.
        append(", ").append("internalException: ").append(internalException)
        if (contextDescription != null)
        {
          append(", ").append("contextDescription: ").append(contextDescription)
        }
        if (internalError != null)
        {
          append(", ").append("internalError: ").append(internalError.toString())
        }
        append(" ]")
      }
}
