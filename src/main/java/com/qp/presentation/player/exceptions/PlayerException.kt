/*
 * Signals a playback failure with a message, delivered through onPlayerErrorReceived.
 */
package com.qp.presentation.player.exceptions

class PlayerException(message: String?) : Exception(message)
