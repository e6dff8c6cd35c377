/*
 * The container/streaming format of a media URL; OTHER covers progressive files.
 */
package com.ixletor.vstb7.player.model

enum class MediaType {
    DASH,
    HLS,
    SMOOTH_STREAMING,
    OTHER
}
