/*
 * Empty VideoController lifecycle callback subclass; every event falls back to inherited handling.
 */
package com.qp.feed.vertical

import com.google.android.gms.ads.VideoController

class NativeAdVideoCallback : VideoController.VideoLifecycleCallbacks()
