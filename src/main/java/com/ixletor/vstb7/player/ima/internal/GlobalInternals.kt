/*
 * Builds one shared top-level logger, configured once when first accessed, for the package's
 * internal code to tag IMA player messages.
 */
package com.ixletor.vstb7.player.ima.internal

import com.ixletor.vstb7.FoundationFactory
import com.ixletor.vstb7.logging.Logger

const val IMA_PLAYER_TAG = "IMA_PLAYER"

val logger: Logger =
    FoundationFactory.defaultPlatformFactory().loggerWith {
        prefixCallSiteInfo(true)
        maxVerboseLevel(Logger.DEFAULT_LOGGER_LEVEL)
        tag(IMA_PLAYER_TAG)
    }
