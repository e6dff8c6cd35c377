/*
 * What the player state machine's actions work on: the engine adapter, the player's listeners and
 * logger, and the flags the transitions leave for later ones (a pause asked for while loading, the
 * stream having ended, a seek asked for before playback started).
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.Player
import com.ixletor.vstb7.player.PlayerAdapter
import java.lang.ref.WeakReference

class PlayerContext(
    val playerAdapter: PlayerAdapter,
    val listeners: MutableList<WeakReference<Player.Listener>>,
    val logger: Logger
) {
    var isPlaybackPauseRequired: Boolean = false

    var isStreamEnded: Boolean = false

    var seekPosition: Long? = null

    var isPlayRequested: Boolean = false
}
