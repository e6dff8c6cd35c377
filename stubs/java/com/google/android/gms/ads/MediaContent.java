/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads is not served).
 * Ads come from an ad service that can't be reached here: every request ends as "no fill", so the
 * project's code takes its "ad failed to load" path and hides the slot. Only the members the code calls.
 */
package com.google.android.gms.ads;

public interface MediaContent {
    VideoController getVideoController();
}
