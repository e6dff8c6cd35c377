/*
 * A video resolution format and its size in pixels.
 */
package com.ixletor.vstb7.platform

interface VideoResolutionFormats {
    val pixels: DisplayPixelSize
}
