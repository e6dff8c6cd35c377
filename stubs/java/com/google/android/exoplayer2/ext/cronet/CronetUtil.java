/*
 * Stand-in for ExoPlayer's Cronet extension (extension-cronet is not served for 2.19.1): builds a
 * Cronet engine from whatever Cronet provider the device offers, or returns null when there is
 * none, so the caller falls back to the built-in HTTP stack.
 */
package com.google.android.exoplayer2.ext.cronet;

import android.content.Context;
import androidx.annotation.Nullable;
import org.chromium.net.CronetEngine;

public final class CronetUtil {

    private CronetUtil() {}

    @Nullable
    public static CronetEngine buildCronetEngine(Context context) {
        try {
            return new CronetEngine.Builder(context).build();
        } catch (RuntimeException | LinkageError noProvider) {
            return null;
        }
    }
}
