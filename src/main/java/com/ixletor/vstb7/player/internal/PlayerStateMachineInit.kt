/*
 * Builds the player state machine's structure by being passed to a StateMachine builder as a
 * function value. Its invoke attaches three sub-machines, each tied to a parent PlayerState.
 * Playback accepts every PlayerEvent type and takes its setup from playbackSubMachineConfig.
 * Buffering and seeking start INACTIVE and hand their transitions to separate handler functions.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.player.model.BufferingState
import com.ixletor.vstb7.player.model.PlaybackState
import com.ixletor.vstb7.player.model.SeekingState
import com.ixletor.vstb7.util.StateMachine

// Registers the playback, buffering and seeking sub-machines on the player state machine.
internal object PlayerStateMachineInit : (StateMachine.StateMachineBuilder<PlayerContext, PlayerState, PlayerEvent>) -> Unit {
    override fun invoke(builder: StateMachine.StateMachineBuilder<PlayerContext, PlayerState, PlayerEvent>) {
        // The playback sub-machine is registered with the broad PlayerEvent class, so it is not
        // limited to PlaybackEvent the way the other two are.
        builder.subMachine(PlaybackState.values(),
                           PlaybackState::class,
                           PlayerEvent::class,
                           PlayerState.PLAYBACK,
                           playbackSubMachineConfig)
        // Buffering and seeking use the narrower PlaybackEvent class, matching the event parameter
        // type their transition handlers declare.
        builder.subMachine(BufferingState.values(),
                           BufferingState::class,
                           PlayerEvent.PlaybackEvent::class,
                           PlayerState.BUFFERING) {
            initial(BufferingState.INACTIVE)
            transitionHandler(bufferingTransitionHandler)
        }
        builder.subMachine(SeekingState.values(),
                           SeekingState::class,
                           PlayerEvent.PlaybackEvent::class,
                           PlayerState.SEEKING) {
            initial(SeekingState.INACTIVE)
            transitionHandler(seekingTransitionHandler)
        }
    }
}
