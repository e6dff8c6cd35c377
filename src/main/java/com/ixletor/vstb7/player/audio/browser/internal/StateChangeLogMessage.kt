/*
 * Defers formatting a log line showing the old and new player state until invoked.
 */
package com.ixletor.vstb7.player.audio.browser.internal

internal class StateChangeLogMessage(
    val oldStateInfo: CoreAudioPlayer.PlayerStateInfo,
    val newStateInfo: CoreAudioPlayer.PlayerStateInfo
) :
    () -> String {
    override fun invoke(): String = "State changed from: $oldStateInfo to $newStateInfo"
}
