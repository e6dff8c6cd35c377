/*
 * Defines a player that exposes a composed player and takes suspending steps, each given a Player,
 * for the preload, state-change and heartbeat phases.
 */
package com.ixletor.vstb7.player

public interface ComposablePlayer : Player {

	public val composedPlayer: Player

	public fun addPreLoadStep(step: suspend (player: Player) -> Unit)

	public fun addStateChangeStep(step: suspend (player: Player) -> Unit)

	public fun addHeartBeatStep(step: suspend (player: Player) -> Unit)

}
