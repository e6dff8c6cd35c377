/*
 * Builds TritonPlayer instances by passing the stream config, the session config, the notification
 * properties, the Android Auto flag and a logger straight to the internal TritonAudioStreamPlayer,
 * so callers only ever see the TritonPlayer interface. A separate static entry point triggers the
 * AudioControllerAdapter instance lookup without creating any player.
 */
package com.ixletor.vstb7.player.triton

import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.audio.PlayerNotificationProperties
import com.ixletor.vstb7.player.audio.browser.internal.AudioControllerAdapter
import com.ixletor.vstb7.player.triton.internal.TritonAudioStreamPlayer
import com.ixletor.vstb7.player.triton.internal.defaultPlayerLogger
import com.ixletor.vstb7.player.triton.model.TritonAudioPlaybackSessionConfig
import com.ixletor.vstb7.player.triton.model.TritonAudioStreamConnectionConfig

/**
 * Holds no state; all of its behaviour lives in the companion object.
 */
class TritonPlayerFactory {

    companion object {

        /**
         * Creates a Triton audio player with the provided [TritonAudioStreamConnectionConfig],[TritonAudioPlaybackSessionConfig] and [PlayerNotificationProperties]
         *
         * @param streamConnectionConfig The [TritonAudioStreamConnectionConfig] stream connection configuration
         * @param playbackSessionConfig The [TritonAudioPlaybackSessionConfig] session connection config
         * @param playerNotificationProperties The Android media player notification properties
         * @param enableAndroidAutoConnectivity Flag to specify if Android Auto connectivity should be enabled
         * @param logger The Audio Player Specific logger.
         *
         * @return The configured [TritonPlayer] Instance
         */
        @JvmStatic
        fun createTritonAudioPlayer(
            streamConnectionConfig: TritonAudioStreamConnectionConfig,
            playbackSessionConfig: TritonAudioPlaybackSessionConfig,
            playerNotificationProperties: PlayerNotificationProperties,
            enableAndroidAutoConnectivity: Boolean = false,
            logger: Logger = defaultPlayerLogger
        ): TritonPlayer
            = TritonAudioStreamPlayer(
                        streamConnectionConfig,
                        playbackSessionConfig,
                        playerNotificationProperties,
                        enableAndroidAutoConnectivity,
                        logger)

        /**
         * Prepares the audio player service by initializing the audio controller adapter instance.
         */
        @JvmStatic
        fun prepareAudioPlayerService() {
            // The returned instance is discarded; only the side effect of obtaining it matters
            // here.
            AudioControllerAdapter.getInstance()
        }

    }
}
