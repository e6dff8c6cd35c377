/*
 * Attaches a key listener to a dialog fragment's dialog while the fragment is resumed, and removes
 * it on pause. Key events therefore reach the listener only in the foreground.
 */
package com.qp.feed.vertical

import android.content.DialogInterface

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class BackPressLifecycleObserver(
    private val fragment: DialogFragment,
    private val keyListener: DialogInterface.OnKeyListener
): LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // This does nothing when the dialog is null.
        this.fragment.dialog?.setOnKeyListener(null)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        this.fragment.dialog?.setOnKeyListener(this.keyListener)
    }
}
