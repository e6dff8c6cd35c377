/*
 * The thumbnail sprites of an asset: the sprite name, how often a thumbnail is taken, the
 * thumbnail size and the grid of each sprite.
 */
package com.ixletor.vstb7.platform.model

data class KeyframeMetadata(
    val genericName: String,
    val thumbnailFrequency: Int,
    val thumbnailWidth: Int,
    val thumbnailHeight: Int,
    val numberOfRows: Int,
    val numberOfColumns: Int
)
