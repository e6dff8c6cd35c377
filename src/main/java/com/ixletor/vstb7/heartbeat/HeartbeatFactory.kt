/*
 * Creates heartbeat managers for players, and the heartbeat and stream record services they use.
 * A manager reports its content for the device (tenant) id with the given heartbeat token; the
 * raw live event and 360-degree stream windows (ISO 8601 UTC) seed its live stream data.
 */
package com.ixletor.vstb7.heartbeat

import com.ixletor.vstb7.FoundationFactory
import com.ixletor.vstb7.heartbeat.internal.HeartbeatManagerContext
import com.ixletor.vstb7.heartbeat.internal.HeartbeatManagerImpl
import com.ixletor.vstb7.heartbeat.internal.HeartbeatServiceImpl
import com.ixletor.vstb7.heartbeat.internal.StreamConcurrencyServiceImpl
import com.ixletor.vstb7.heartbeat.internal.live.model.Live360DegreeStreamData
import com.ixletor.vstb7.heartbeat.internal.live.model.LiveStreamData
import com.ixletor.vstb7.heartbeat.model.HeartbeatConfiguration
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.platform.PlatformAuthorizer
import com.ixletor.vstb7.player.ComposablePlayer
import com.ixletor.vstb7.util.iso8601UTCDateToEpochTime

class HeartbeatFactory {

    companion object {
        /**
         * A single logger, created lazily on first use, is shared by every manager and service
         * this factory creates. It is tagged HEARTBEAT and prefixes call-site info.
         */
        private val heartbeatLogger: Logger by lazy {
            FoundationFactory.defaultPlatformFactory().loggerWith {
                tag("HEARTBEAT")
                prefixCallSiteInfo(true)
                maxVerboseLevel(Logger.DEFAULT_LOGGER_LEVEL)
            }
        }

        /**
         * tenantId becomes the context's deviceId. Each raw window bound goes through toTime
         * separately, and a null bound stays null, so a window missing one bound still keeps the
         * other. headers, catalogType and primaryContentId go into the shared
         * HeartbeatManagerContext.
         */
        @JvmStatic
        fun createHeartbeatManager(
            contentId: String,
            tenantId: String,
            authToken: String,
            heartbeatConfiguration: HeartbeatConfiguration,
            platformAuthorizer: PlatformAuthorizer,
            platformPlayer: ComposablePlayer,
            startDateTimeRaw: String? = null,
            endDateTimeRaw: String? = null,
            headers: Map<String, String>? = null,
            live360StartTimeRaw: String? = null,
            live360EndTimeRaw: String? = null,
            catalogType: String? = null,
            primaryContentId: String? = null
        ): HeartbeatManager = HeartbeatManagerImpl(
            HeartbeatManagerContext(
                heartbeatConfiguration, platformAuthorizer, contentId, tenantId, headers, catalogType,
                primaryContentId, heartbeatLogger
            ),
            authToken,
            platformPlayer,
            LiveStreamData(streamStartTime = startDateTimeRaw?.toTime(), streamEndTime = endDateTimeRaw?.toTime()),
            Live360DegreeStreamData(live360StartTimeRaw?.toTime(), live360EndTimeRaw?.toTime())
        )

        /**
         * Builds a standalone heartbeat service. Its constructor takes the logger before
         * catalogType and primaryContentId, an order unlike this function's parameters.
         */
        @JvmStatic
        fun createHeartbeatService(
            contentID: String,
            deviceID: String,
            heartbeatEndpointURL: String,
            platformAuthorizer: PlatformAuthorizer,
            headers: Map<String, String>? = null,
            catalogType: String? = null,
            primaryContentId: String? = null
        ): HeartbeatService = HeartbeatServiceImpl(
            contentID, deviceID, heartbeatEndpointURL, platformAuthorizer, headers, heartbeatLogger,
            catalogType, primaryContentId
        )

        /**
         * The stream record service gets the same shared heartbeat logger.
         */
        @JvmStatic
        fun createStreamConcurrencyService(
            streamConcurrencyEndPointURL: String,
            platformAuthorizer: PlatformAuthorizer
        ): StreamConcurrencyService =
            StreamConcurrencyServiceImpl(streamConcurrencyEndPointURL, platformAuthorizer, heartbeatLogger)

        /**
         * Pairs the raw text with its epoch time. Live360DegreeStreamHandler checks that the text
         * (first) is not blank and compares times using the number (second).
         */
        private fun String.toTime(): Pair<String, Long> = this to iso8601UTCDateToEpochTime(this)
    }
}
