/*
 * The life cycle of an offline download; STALE covers a state the engine reports that has no
 * counterpart here.
 */
package com.ixletor.vstb7.player.offline.model

enum class DownloadState {
    QUEUED,
    PAUSED,
    DOWNLOADING,
    COMPLETED,
    FAILED,
    REMOVING,
    STALE
}
