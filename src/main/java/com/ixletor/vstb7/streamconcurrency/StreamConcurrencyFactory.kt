/*
 * Creates stream concurrency services of a platform endpoint, and managers that run one for a
 * player.
 */
package com.ixletor.vstb7.streamconcurrency

import com.ixletor.vstb7.platform.PlatformAuthorizer
import com.ixletor.vstb7.player.ComposablePlayer
import com.ixletor.vstb7.streamconcurrency.internal.StreamConcurrencyManagerImpl
import com.ixletor.vstb7.streamconcurrency.internal.StreamConcurrencyServiceImpl

class StreamConcurrencyFactory {

    companion object {
        /**
         * Each call builds a new service: nothing is cached, so two calls give two separate
         * instances.
         */
        @JvmStatic
        fun createStreamConcurrencyService(
            streamConcurrencyEndPointURL: String,
            platformAuthorizer: PlatformAuthorizer
        ): StreamConcurrencyService = StreamConcurrencyServiceImpl(streamConcurrencyEndPointURL, platformAuthorizer)

        /**
         * The endpoint URL and platform client come from the configuration, not from separate
         * arguments. Each call builds a new manager for the given player.
         */
        @JvmStatic
        fun createStreamConcurrencyManager(
            player: ComposablePlayer,
            platformAuthorizer: PlatformAuthorizer,
            streamConcurrencyConfiguration: StreamConcurrencyManager.StreamConcurrencyConfiguration
        ): StreamConcurrencyManager =
            StreamConcurrencyManagerImpl(player, platformAuthorizer, streamConcurrencyConfiguration)
    }
}
