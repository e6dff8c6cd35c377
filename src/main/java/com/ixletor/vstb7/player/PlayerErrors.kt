/*
 * Builds the errors of the player component: the given code is placed in the player's component
 * range (componentErrorCode gives it back) and an exception, when there is one, travels with the
 * error.
 */
package com.ixletor.vstb7.player

import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.error.ExceptionalErrorImpl

private const val PLAYER_COMPONENT_BASE = 0x400000

fun playbackError(errorCode: Int, errorMessage: String, exception: Throwable? = null): Error {
    val code = PLAYER_COMPONENT_BASE or errorCode
    return when (exception) {
        null -> Error.create(code, errorMessage)
        is Exception -> ExceptionalErrorImpl(code, errorMessage, exception)
        else -> Error.create(code, errorMessage, exception.stackTraceToString())
    }
}
