/*
 * Holds an error code, message, optional context and optional nested cause as an Error, and
 * renders them as one bracketed line that leaves out any absent optional parts.
 */
package com.ixletor.vstb7.error

import okhttp3.internal.toHexString

internal class ErrorImpl(override val errorCode: Int,
                         override val errorMessage: String= "Unknown Error Occurred",
                         override val internalError: Error? = null,
                         override val contextDescription: String? = null) : Error
{
  // Keeps only the low 16 bits of errorCode, so 0x00030012 gives 0x12.
  override val componentErrorCode: Int
    get() = errorCode and 0xffff
  
  override fun toString(): String =
      buildString {
        append("[ ")
        append("errorCode: ").append(errorCode.toHexString());
        append(", ").append("errorMessage: ").append(errorMessage)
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
