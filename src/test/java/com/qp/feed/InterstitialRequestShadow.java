/*
 * A Robolectric shadow of InterstitialAd's static load that records each requested ad unit id in a
 * shared list and then runs the real load. adIds is static and outlives each test, so tests
 * installing the shadow clear it first.
 */
package com.qp.feed;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/** Notes the ad unit id of each interstitial load, then lets the ads stand-in answer it. */
@Implements(InterstitialAd.class)
public class InterstitialRequestShadow {
    public static final List<String> adIds = new ArrayList<>();

    @Implementation
    protected static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        adIds.add(adUnitId);
        // @Direct makes this call run InterstitialAd's own load; calling InterstitialAd.load here
        // would re-enter this shadow.
        reflector(Loader.class).load(context, adUnitId, request, callback);
    }

    @ForType(InterstitialAd.class)
    interface Loader {
        @Static
        @Direct
        void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback);
    }
}
