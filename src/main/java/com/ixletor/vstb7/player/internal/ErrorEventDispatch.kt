/*
 * Holds one error and delivers it to each player listener it is invoked with, through onError.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.player.Player

internal class ErrorEventDispatch(private val error: Error) : Function1<Player.Listener, Unit> {
    override fun invoke(it: Player.Listener) {
        it.onError(error)
    }
}
