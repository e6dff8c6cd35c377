/*
 * Delegated Boolean property that starts the given adapter's media-item loading when its value
 * changes from false to true.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class AudioControllerAdapterObservable(initialValue: Boolean,
                                       private val adapter: AudioControllerAdapter)
    : ObservableProperty<Boolean>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        // Setting true while already true, or setting false, loads nothing.
        if (oldValue != newValue && newValue) {
            adapter.maybeLoadMediaItems()
        }
    }
}
