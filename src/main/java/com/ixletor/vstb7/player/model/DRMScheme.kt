/*
 * The DRM system protecting a stream; NONE for clear content.
 */
package com.ixletor.vstb7.player.model

enum class DRMScheme {
    WIDEVINE,
    PLAYREADY,
    CLEARKEY,
    NONE
}
