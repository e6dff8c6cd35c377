package com.ixletor.vstb7.player.triton.model

/**
 * Configuration for establishing a connection to a Triton audio stream.
 *
 * @param contentURL The Triton audio stream content URL.
 * @param sidebandMetadataURL The Triton sideband metadata URL, or `null` if not set.
 * @param sidebandMetadataConnectionRetries Number of retries to connect to the sideband metadata.
 * @param sidebandMetadataConnectionRetryDelayFactorMs SBM retry delay, where a value of 1000 means 1 second.
 */
data class TritonAudioStreamConnectionConfig(
    val contentURL: String,
    val sidebandMetadataURL: String?=null,
    val sidebandMetadataConnectionRetries: Int = 3,
    val sidebandMetadataConnectionRetryDelayFactorMs: Long = 1_000L
)
