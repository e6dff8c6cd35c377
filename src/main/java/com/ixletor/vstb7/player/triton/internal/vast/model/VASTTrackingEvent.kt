/*
 * Holds one tracking event's type, which defaults to creativeView, and its resource URI.
 */
package com.ixletor.vstb7.player.triton.internal.vast.model

data class VASTTrackingEvent(
        val type:String = "creativeView",
        val trackingResourceURI:String)
