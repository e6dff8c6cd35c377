/*
 * composablePlayerWith wraps a player so that services can hook suspending steps into its life:
 * pre-load steps run, in the order added, before the first load or play reaches the player (a
 * bookmark seek, a stream concurrency check); state-change steps run on every state change; and
 * heartbeat steps run on every progress update. Everything else is the wrapped player's.
 */
package com.ixletor.vstb7.player

import com.ixletor.vstb7.player.model.BufferingState
import com.ixletor.vstb7.player.model.PlaybackState
import com.ixletor.vstb7.player.model.SeekingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

fun composablePlayerWith(player: Player): ComposablePlayer = ComposablePlayerImpl(player)

internal class ComposablePlayerImpl(override val composedPlayer: Player) : ComposablePlayer, Player by composedPlayer {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val preLoadSteps = mutableListOf<suspend (player: Player) -> Unit>()
    private val stateChangeSteps = mutableListOf<suspend (player: Player) -> Unit>()
    private val heartBeatSteps = mutableListOf<suspend (player: Player) -> Unit>()
    private val stepsMutex = Mutex()
    private var preLoadDone = false

    private val stepsListener = object : Player.Listener {
        override fun onStateChange(playbackState: PlaybackState, bufferingState: BufferingState, seekingState: SeekingState) {
            runSteps(stateChangeSteps)
        }

        override fun onProgressUpdate(currentTimeInWindowMs: Long, currentWindowDurationMs: Long) {
            runSteps(heartBeatSteps)
        }
    }

    init {
        composedPlayer.addListener(stepsListener)
    }

    override fun addPreLoadStep(step: suspend (player: Player) -> Unit) {
        preLoadSteps.add(step)
    }

    override fun addStateChangeStep(step: suspend (player: Player) -> Unit) {
        stateChangeSteps.add(step)
    }

    override fun addHeartBeatStep(step: suspend (player: Player) -> Unit) {
        heartBeatSteps.add(step)
    }

    override fun load() {
        afterPreLoad { composedPlayer.load() }
    }

    override fun play() {
        afterPreLoad { composedPlayer.play() }
    }

    private fun afterPreLoad(action: () -> Unit) {
        scope.launch {
            stepsMutex.withLock {
                if (!preLoadDone) {
                    preLoadDone = true
                    preLoadSteps.toList().forEach { step -> step(composedPlayer) }
                }
            }
            action()
        }
    }

    private fun runSteps(steps: List<suspend (player: Player) -> Unit>) {
        val snapshot = steps.toList()
        if (snapshot.isEmpty()) return
        scope.launch { snapshot.forEach { step -> step(composedPlayer) } }
    }
}
