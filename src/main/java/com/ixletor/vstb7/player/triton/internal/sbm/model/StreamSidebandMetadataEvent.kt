/*
 * Names the four accepted sideband event kinds, each paired with its lowercase wire string.
 */
package com.ixletor.vstb7.player.triton.internal.sbm.model

/**
 * Available SBM events to validate incoming SBM events
 */
internal enum class StreamSidebandMetadataEvent(val eventName: String) {
    TRACK("track"),
    SPEECH("speech"),
    AD("ad"),
    SWEEPER("sweeper");
}
