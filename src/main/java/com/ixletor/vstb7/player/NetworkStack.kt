/*
 * The HTTP stack a player loads media with: ExoPlayer's built-in one, OkHttp, or Cronet from
 * Google Play services.
 */
package com.ixletor.vstb7.player

enum class NetworkStack {
    BUILT_IN,
    OK_HTTP,
    CRONET_GPS
}
