/*
 * The kinds of message exchanged with the cast receiver on the player channel: the user context,
 * device registration and playback authorisation, custom messages, and the receiver's ad events.
 */
package com.ixletor.vstb7.cast.model

enum class MessageName {
    USER_CONTEXT,
    CUSTOM,
    DEVICE_REGISTRATION,
    PLAYBACK_AUTHORISATION,
    AD_CUE_POINTS,
    AD_BREAKS,
    AD_BREAK_START,
    AD_START,
    AD_PROGRESS_UPDATE,
    AD_END,
    AD_BREAK_END,
    AD_ERROR
}
