/*
 * The streaming format of the content.
 */
package com.ixletor.vstb7.platform.model

enum class MediaType {
    DASH, HLS
}
