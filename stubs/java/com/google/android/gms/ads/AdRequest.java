/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads is not served).
 * Ads come from an ad service that can't be reached here: every request ends as "no fill", so the
 * project's code takes its "ad failed to load" path and hides the slot. Only the members the code calls.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    /** Error code the SDK gives when the ad server returns no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;
    static final String DOMAIN = "com.google.android.gms.ads";

    private AdRequest() {}

    /** The answer of the unreachable ad service, delivered on the main thread like the SDK's callbacks. */
    static void deliverNoFill(AdListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(noFill()));
    }

    static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", DOMAIN);
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
