/*
 * Keyframe sprite description read from a player config's keyframe map (PlaybackConversionUtils.keyframeMetaDataFrom):
 * sprite URL, grid size, thumbnail size and the frequency in seconds between thumbnails.
 */
package com.ixletor.playback.model

data class KeyFrameMetaData(
    val keyFrameUrl: String,
    val noOfColumns: Int,
    val noOfRows: Int,
    val thumbnailHeight: Int,
    val thumbnailWidth: Int,
    val frequency: Long
)
