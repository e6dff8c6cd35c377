/*
 * The quality tier requested for playback.
 */
package com.ixletor.vstb7.platform.model

enum class Quality {
    SD, HD, UHD
}
