/*
 * Bridges a media browser custom-action reply to a plain result function: it reads the result
 * bundle entry keyed by the action name and forwards that value; only onResult is overridden.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat

/**
 * A [MediaBrowserCompat.CustomActionCallback] implementation that only cares about the result data and ignore any errors.
 * @param resultCallback another callback that only cares about the result data. 
 */
class CustomActionResultCallback(private val resultCallback: (Any) -> Unit) : MediaBrowserCompat.CustomActionCallback() {
    /**
     * implements [MediaBrowserCompat.CustomActionCallback.onResult]
     *
     * @param action the action name.
     * @param extras extra data.
     * @param resultData the result data.
     */
    override fun onResult(action: String?, extras: Bundle?, resultData: Bundle?) {
        // Nothing is forwarded when the result bundle is null or holds no non-null value under the
        // action name.
        resultData?.run {
            get(action)?.let {
                resultCallback(it)
            }
        }
    }
}
