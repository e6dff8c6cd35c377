/*
 * Keeps a player's stream slot reserved while it plays: reserved on load (when configured) and
 * renewed every sync interval, released on pause, idle or end; the player is aborted on a
 * server-category error or after the allowed number of failed renewals.
 */
package com.ixletor.vstb7.streamconcurrency

import com.ixletor.vstb7.platform.PlatformAuthorizer
import com.ixletor.vstb7.platform.PlatformClient
import com.ixletor.vstb7.player.ComposablePlayer

interface StreamConcurrencyManager {
    val player: ComposablePlayer
    val platformAuthorizer: PlatformAuthorizer
    val streamConcurrencyConfiguration: StreamConcurrencyConfiguration

    data class StreamConcurrencyConfiguration(
        val streamConcurrencyEndPointURL: String,
        val platformClient: PlatformClient,
        val streamConcurrencySyncIntervalMs: Long = 5000L,
        val streamConcurrencyMaxAllowedFailures: Int = 3,
        val reserveStreamOnPlayerLoad: Boolean = true
    )
}
