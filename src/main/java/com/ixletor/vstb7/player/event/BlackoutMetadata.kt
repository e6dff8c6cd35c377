/*
 * The data of a BLACKOUT timeline event: the verdict and, for an upgrade, where to get it.
 */
package com.ixletor.vstb7.player.event

data class BlackoutMetadata(
    val blackoutAction: BlackoutAction,
    val blackoutUrl: String? = null
) : StreamTimelineMetadata
