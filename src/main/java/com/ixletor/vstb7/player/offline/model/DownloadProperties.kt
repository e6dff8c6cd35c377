/*
 * How the download manager runs: the conditions downloads wait for, how many run at once and how
 * often a failing segment is retried.
 */
package com.ixletor.vstb7.player.offline.model

data class DownloadProperties(
    val requirements: List<DownloadRequirements> = listOf(DownloadRequirements.NETWORK),
    val maxParallelDownloads: Int = 3,
    val minRetryCount: Int = 5
)
