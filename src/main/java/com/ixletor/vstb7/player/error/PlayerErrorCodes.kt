/*
 * Numbers player-specific error codes as offsets from a private base of 512, so every code is 513
 * or above. Each is a compile-time constant, so callers can match it in a when expression. The
 * offsets are not contiguous: 16 and 18 to 20 are absent, so never derive a code by counting. For
 * example, DRM_LICENSE_EXPIRED is 512 + 7 = 519.
 */
package com.ixletor.vstb7.player.error

/**
 * Object declaring list of [PlayerException] errorCode values.
 *
 * These Error codes are specific to Player instance, for example, [Player] or [ContentPlayer]
 * If the error is generic and would impact other components as well or if similar error is also
 * applicable to other components such as Session. Must use [SharedErrorCodes] instead.
 *
 **/
object PlayerErrorCodes {
    /**
     * Changing this base renumbers every code below.
     */
    private const val PLAYER_ERROR_BASE = 512

    const val MEDIA_SOURCE_FAILURE = PLAYER_ERROR_BASE + 1

    const val MEDIA_SOURCE_TIMEOUT = PLAYER_ERROR_BASE + 2

    const val DRM_PROVISIONING_FAILURE = PLAYER_ERROR_BASE + 3

    const val DRM_PROVISIONING_TIMEOUT = PLAYER_ERROR_BASE + 4

    const val DRM_LICENSE_FAILURE = PLAYER_ERROR_BASE + 5

    const val DRM_LICENSE_TIMEOUT = PLAYER_ERROR_BASE + 6

    const val DRM_LICENSE_EXPIRED = PLAYER_ERROR_BASE + 7

    const val MEDIA_PLAYBACK_FAILURE = PLAYER_ERROR_BASE + 8

    const val MEDIA_PLAYBACK_STALE = PLAYER_ERROR_BASE + 9

    const val OUT_OF_MEMORY_ERROR = PLAYER_ERROR_BASE + 10

    const val DEVICE_FAILURE = PLAYER_ERROR_BASE + 11

    const val EXTERNAL_ABORT = PLAYER_ERROR_BASE + 12

    const val INVALID_LIVE_MEDIA_SEGMENT = PLAYER_ERROR_BASE + 13

    const val NETWORK_CONNECTION_FAILURE = PLAYER_ERROR_BASE + 14

    const val NETWORK_END_POINT_UNREACHABLE = PLAYER_ERROR_BASE + 15

    /**
     * The offset 17 gives 529.
     */
    const val PLAYBACK_NOT_ALLOWED_ON_INSECURE_DEVICE = PLAYER_ERROR_BASE + 17

    const val PLAYBACK_BUFFER_TIMEOUT = PLAYER_ERROR_BASE + 21

    const val AUDIO_SERVICE_FAILED = PLAYER_ERROR_BASE + 22
}
