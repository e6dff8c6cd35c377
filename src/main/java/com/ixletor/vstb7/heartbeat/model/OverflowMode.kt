/*
 * The phase of an overflow live event: before the event, during it, or in its post-event slate.
 */
package com.ixletor.vstb7.heartbeat.model

enum class OverflowMode {
    PRE_EVENT,
    EVENT,
    POST_EVENT
}
