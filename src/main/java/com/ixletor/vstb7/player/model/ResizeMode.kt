/*
 * How the video viewport is sized against the content: FIT keeps the whole frame, FILL stretches,
 * ZOOM crops to fill.
 */
package com.ixletor.vstb7.player.model

enum class ResizeMode {
    FIT,
    FILL,
    ZOOM
}
