/*
 * A companion ad tracking event (its type, such as creativeView, and the URI to call): the same
 * value the VAST parser reads.
 */
package com.ixletor.vstb7.player.triton.model.ad

typealias TrackingEvent = com.ixletor.vstb7.player.triton.internal.vast.model.VASTTrackingEvent
