/*
 * Routes a numeric ad event code to every ad event listener on the player, casting the untyped
 * params to the type each callback expects.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.player.PlayerAdapter
import com.ixletor.vstb7.player.ad.AdBreakInfo
import com.ixletor.vstb7.player.ad.AdInfo

// Event codes: 401 ad break start, 402 ad break end, 403 ad start, 404 ad end, 405 ad error
internal fun dispatchAdEvent(event: Int, player: CorePlayer, params: Any?) {
    // Codes outside 401 to 405 match no branch, so no listener is notified.
    when (event) {
        // Break start and end use a safe cast, so a missing or mismatched payload reaches
        // listeners as null.
        PlayerAdapter.EV_AD_BREAK_STARTED -> player.forEachAdEventListener { listener ->
            listener.onAdBreakStart(params as? AdBreakInfo)
        }
        PlayerAdapter.EV_AD_BREAK_ENDED -> player.forEachAdEventListener { listener ->
            listener.onAdBreakEnd(params as? AdBreakInfo)
        }
        // Ad start, end and error use hard casts, so a payload of another type throws
        // ClassCastException inside the listener loop.
        PlayerAdapter.EV_AD_STARTED -> player.forEachAdEventListener { listener ->
            listener.onAdStart(params as AdInfo)
        }
        PlayerAdapter.EV_AD_ENDED -> player.forEachAdEventListener { listener ->
            listener.onAdEnd(params as AdInfo)
        }
        PlayerAdapter.EV_AD_ERROR -> player.forEachAdEventListener { listener ->
            listener.onAdError(params as Error)
        }
    }
}
