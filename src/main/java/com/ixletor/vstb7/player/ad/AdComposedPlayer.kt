/*
 * Combines a player with an ads manager and keeps ad listeners as weak references in a list the
 * implementer supplies. Registering appends a reference, unregistering drops matching and cleared
 * references together, and dispatch iterates a snapshot.
 */
package com.ixletor.vstb7.player.ad

import com.ixletor.vstb7.player.Player
import com.ixletor.vstb7.player.ad.om.OpenMeasurementEventObserver
import com.ixletor.vstb7.player.model.PlayerContext
import android.widget.FrameLayout
import java.lang.ref.WeakReference

/**
 * A Player that is designed to support play content with certain ad insertion point with
 * [AdsManager]
 */
interface AdComposedPlayer : Player, AdsManager {
    /**
     * [PlayerContext] that represent the current context being played.
     */
    val playerContext: PlayerContext

    // region Ad Related Settings
    /**
     * Set an interface [OpenMeasurementEventObserver] to receive/ handle omsdk event callback. Setting
     * this to null will stop the callback from happening.
     */
    var omEventObserver: OpenMeasurementEventObserver?

    /**
     * The [FrameLayout]s that this player use to push video frame compositions of ad into.
     */
    val adPlayerViews: List<FrameLayout>

    /**
     * A MutableList containing only weak references to the registered [AdEventListener]s.
     */
    val adListeners: MutableList<WeakReference<AdEventListener>>

    /**
     * Callback object called at certain points of ad insertion playback. You can set this value
     * to get notified at different stages of ad playback. Set to `null` to stop receiving
     * callbacks.
     */
    @Deprecated("Use registerAdListener/unregisterAdListener functions instead")
    var adEventListener: AdEventListener?

    /**
     * Register an [AdEventListener] that will listen for the ad event. Upon registration the listener will be
     * kept track of in a [WeakReference].
     *
     * @param adListener [AdEventListener] to which ad events will be sent
     */
    fun registerAdListener(adListener: AdEventListener) {
        // There is no duplicate check, so registering the same listener twice makes it receive
        // each event twice until an unregister removes both references.
        adListeners.add(WeakReference(adListener))
    }

    /**
     * Unregister a [AdEventListener] from receiving ad event. This will remove all matching weak references
     * of any [WeakReference] including null.
     *
     * @param adListener [AdEventListener] to stop listening to ad event
     */
    fun unregisterAdListener(adListener: AdEventListener) {
        // Matches are collected first and removed afterwards, because removing from the list
        // inside forEach can throw a ConcurrentModificationException on typical mutable lists.
        val referencesToRemove = ArrayList<WeakReference<AdEventListener>>()
        adListeners.forEach { reference ->
            if (reference.get() == null || reference.get() == adListener) {
                referencesToRemove.add(reference)
            }
        }

        // removeAll compares the WeakReference objects themselves, which use identity equality, so
        // exactly the collected entries are dropped, including already-cleared ones.
        adListeners.removeAll(referencesToRemove)
    }

    /**
     * Forwards a call to the [action] with all registered [AdEventListener]
     *
     * @param action lambda that will be called on all registered [AdEventListener]
     */
    fun forEachAdListener(action: (AdEventListener) -> Unit) {
        // Copying to an array first lets a listener register or unregister during its own callback
        // without disturbing the loop, and cleared references are skipped by the safe call.
        adListeners.toTypedArray().forEach { reference ->
            reference.get()?.let(action)
        }
    }

}
