/*
 * Boolean property delegate that tears down the player's IMA ads media session when the value is
 * switched on.
 */
package com.ixletor.vstb7.player.triton

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class TeardownOnEnabledChange(value: Boolean, private val ads: AudioPlayerWithIMAAds): ObservableProperty<Boolean>(value) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        // The check runs after the new value is stored, and only a false-to-true change triggers
        // teardown. Assigning true again or switching to false does nothing.
        if (oldValue != newValue && newValue) {
            ads.teardownIMAAdsMediaSession()
        }
    }
}
