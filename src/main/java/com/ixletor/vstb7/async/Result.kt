/*
 * The outcome of an operation: either a Success holding its value or a Failure holding its error.
 * Both sides carry the two type parameters, so a Success or Failure can be typed as the full
 * Result it stands for.
 */
package com.ixletor.vstb7.async

sealed class Result<out T, out E> {

    data class Success<out T, out E>(val value: T) : Result<T, E>()

    data class Failure<out T, out E>(val value: E) : Result<T, E>()
}
