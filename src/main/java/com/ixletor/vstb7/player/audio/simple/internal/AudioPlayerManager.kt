package com.ixletor.vstb7.player.audio.simple.internal

/**
 * Logger tag used by AudioPlaybackManager's audioPlaybackLogger.
 */
internal const val AUDIO_PLAYER_SERVICE_TAG = "AUDIO_ANDROID_SERVICE"
