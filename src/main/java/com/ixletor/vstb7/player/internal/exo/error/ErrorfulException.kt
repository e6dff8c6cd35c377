/*
 * An exception that carries a player Error through ExoPlayer's DRM session, so the error's code
 * and message survive to the error handler.
 */
package com.ixletor.vstb7.player.internal.exo.error

import com.ixletor.vstb7.error.Error

class ErrorfulException(val error: Error) : Exception(error.errorMessage) {
    val errorCode: Int
        get() = error.componentErrorCode
}
