/*
 * An Error raised by a caught exception, which it keeps.
 */
package com.ixletor.vstb7.error

interface ExceptionalError : Error {
    val internalException: Exception
}
