/*
 * How the content reaches the device: streamed, or downloaded for offline playback.
 */
package com.ixletor.vstb7.platform.model

enum class Delivery {
    STREAMING, DOWNLOAD
}
