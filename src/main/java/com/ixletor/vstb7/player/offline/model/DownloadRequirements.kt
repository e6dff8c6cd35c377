/*
 * Conditions the device must meet before downloads run.
 */
package com.ixletor.vstb7.player.offline.model

enum class DownloadRequirements {
    NETWORK,
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING,
    DEVICE_STORAGE_NOT_LOW
}
