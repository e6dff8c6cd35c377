/*
 * The rendered video size in pixels and the pixel aspect ratio; all zero until known.
 */
package com.ixletor.vstb7.player.model

data class VideoSize(
    val width: Int = 0,
    val height: Int = 0,
    val pixelWidthHeightRatio: Float = 1f
)
