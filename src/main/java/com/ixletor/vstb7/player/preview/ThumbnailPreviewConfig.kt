/*
 * Holds thumbnail grid size, thumbnail dimensions, keyframe duration, and two nullable flags
 * defaulting to true.
 */
package com.ixletor.vstb7.player.preview

data class ThumbnailPreviewConfig(val noOfColumns:Int,val noOfRows:Int, val thumbnailHeight:Int, val thumbnailWidth:Int, val keyframeDurationMs:Long, val isPrefetchRequired: Boolean? = true, val shouldDeleteFromDiskOnExit: Boolean? = true);
