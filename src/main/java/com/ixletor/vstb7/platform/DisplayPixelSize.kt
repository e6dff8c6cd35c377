/*
 * Pairs a pixel width and height, and each one defaults to -1 when it is omitted.
 */
package com.ixletor.vstb7.platform

public data class DisplayPixelSize constructor(
    val width: Int = -1,
    val height: Int = -1
)
