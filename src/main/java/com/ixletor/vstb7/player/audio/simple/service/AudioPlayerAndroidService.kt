/*
 * Holds the notification id that the audio service passes to startForeground, and a logger built
 * lazily on first access and shared by that service.
 */
package com.ixletor.vstb7.player.audio.simple.service

import com.ixletor.vstb7.FoundationFactory
import com.ixletor.vstb7.logging.Logger

const val EMPTY_NOTIFICATION_ID : Int = 1
val audioPlaybackLogger: Logger by lazy {
    FoundationFactory.defaultPlatformFactory().loggerWith {
        tag("AUDIO_ANDROID_SERVICE")
        prefixCallSiteInfo(true)
        maxVerboseLevel(Logger.DEFAULT_LOGGER_LEVEL)
    }
}
