/*
 * Subclasses the ad VideoController lifecycle callbacks without overrides, so inherited behavior
 * applies.
 */
package com.qp.feed.vertical

import com.google.android.gms.ads.VideoController

class GamVideoCallback() : VideoController.VideoLifecycleCallbacks()
