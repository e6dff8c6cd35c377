/*
 * Adds view handling to Player and reads one value from a DASH stream. attachRendererView places
 * the player's renderer view at index 0 of a container. When the player is an ad-composed player,
 * its ad views go directly above it, in list order. Because an Android View can have only one
 * parent, each view is first removed from its current parent. The detach helpers remove the
 * renderer view either from one given container or from whatever parent it has. A lazily created
 * logger with a fixed tag traces each step.
 */
package com.ixletor.vstb7.player

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.ixletor.vstb7.FoundationFactory
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.ad.AdComposedPlayer

// Additional player functions written with extensions.
const val PLAYER_EXTENSION_TAG = "PLAYER_EXTENSION_ADAPTER"

/**
 * Because this is lazy, the logger is created on the first trace call and then reused.
 */
val defaultLogger: Logger by lazy {
    FoundationFactory.defaultPlatformFactory().loggerWith {
        tag(PLAYER_EXTENSION_TAG)
        prefixCallSiteInfo(enabled = true)
        maxVerboseLevel(Logger.DEFAULT_LOGGER_LEVEL)
    }
}

/**
 * Returns null when rawPlayer is not an ExoPlayer, when the current manifest is missing or is not
 * DASH, or when the start time is C.TIME_UNSET.
 */
@ExperimentalPlayerInterfaceApi
val Player.dashStreamAvailabilityStartTimeMs: Long?
    get() =
        (this.rawPlayer as? com.google.android.exoplayer2.Player)?.currentManifest.let { manifest ->
            (manifest as? DashManifest)?.availabilityStartTimeMs?.let { availabilityStartTimeMs ->
                if (availabilityStartTimeMs == C.TIME_UNSET) {
                    null
                } else {
                    availabilityStartTimeMs
                }
            }
        }

@OptIn(ExperimentalPlayerInterfaceApi::class)
fun Player.attachRendererView(
    viewContainer: ViewGroup,
    rendererLayoutParams: ViewGroup.LayoutParams?
) {
    // The ad views are looked up before anything is attached; the result is null unless the player
    // has ad rendering views.
    val adRenderingViews = retrieveAdRenderingViews(this)
    playerView?.let { playerRendererView ->
        if (viewContainer.indexOfChild(playerRendererView) == -1) {
            defaultLogger.trace {
                "Player view attach request for container $viewContainer"
            }
            // Android rejects addView for a view that already has a parent, so the view is removed
            // from its old parent first.
            detachPlayerViewFromCurrentParent()
            rendererLayoutParams?.let {
                // Index 0 puts the player view at the bottom of the drawing order, so the ad views
                // added later draw on top of it.
                viewContainer.addView(playerRendererView, 0, rendererLayoutParams)
            } ?: run {
                viewContainer.addView(playerRendererView, 0)
            }
            defaultLogger.trace {
                "Player view attached for container $viewContainer"
            }

            // Ad views are attached only when the player view was newly attached in this call.
            adRenderingViews?.let {
                attachAdRenderingViews(it, viewContainer, rendererLayoutParams)
            }
        }
        // The container must give its children FrameLayout.LayoutParams, as a FrameLayout does;
        // otherwise this cast throws.
        val currentLayoutParams = playerRendererView.layoutParams as FrameLayout.LayoutParams
        currentLayoutParams.gravity = Gravity.CENTER
    }
}

/**
 * Returns the ad views only when the player is a ComposablePlayer whose composedPlayer is an
 * AdComposedPlayer, and null in every other case.
 */
private fun retrieveAdRenderingViews(player: Player): List<FrameLayout>? {
    return when (player) {
        is ComposablePlayer -> {
            when (val composedPlayer = player.composedPlayer) {
                is AdComposedPlayer -> {
                    composedPlayer.adPlayerViews
                }

                else -> {
                    null
                }
            }
        }

        else -> {
            null
        }
    }
}

private fun attachAdRenderingViews(
    adRenderingViews: List<FrameLayout>,
    viewContainer: ViewGroup,
    rendererLayoutParams: ViewGroup.LayoutParams?
) {
    defaultLogger.trace {
        "Ad view attach view for container $viewContainer"
    }
    // Each ad view leaves its old parent and is inserted at index + 1. With two ad views, the
    // player view is at 0 and the ads are at 1 and 2.
    adRenderingViews.forEachIndexed { index, adRenderingView ->
        adRenderingView.parent?.let {
            (it as? ViewGroup)?.removeView(adRenderingView)
        }

        rendererLayoutParams?.let {
            viewContainer.addView(adRenderingView, index + 1, it)
        } ?: run {
            viewContainer.addView(adRenderingView, index + 1)
        }
    }
}

/**
 * Does nothing unless the player view's current parent is exactly this container.
 */
fun Player.detachRendererView(viewContainer: ViewGroup) {
    playerView?.let { playerRendererView ->
        defaultLogger.trace {
            "Player view detachRendererView for container $viewContainer"
        }
        defaultLogger.trace {
            "Player view detachRendererView for container ${playerRendererView.parent}"
        }
        if (playerRendererView.parent == viewContainer) {
            playerRendererView.parent?.let {
                (it as? ViewGroup)?.removeView(playerView)
            }
        }
    }
}

/**
 * Removes the view from any parent that is a ViewGroup; a view with no parent is left alone.
 */
fun Player.detachPlayerViewFromCurrentParent() {
    playerView?.let { playerRendererView ->
        defaultLogger.trace {
            "Player view detachPlayerViewFromCurrentParent request for container ${playerRendererView.parent}"
        }
        if (playerRendererView.parent != null) {
            playerRendererView.parent?.let {
                (it as? ViewGroup)?.removeView(playerView)
            }
        }
    }
}
