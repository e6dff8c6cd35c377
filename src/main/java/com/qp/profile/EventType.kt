/*
 * The kinds of activity-timeline event a profile lists (what the user liked, commented on or
 * shared); event is the value the timeline API takes.
 */
package com.qp.profile

enum class EventType(val event: String) {
    LIKE("like"),
    COMMENT("comment"),
    SHARE("share")
}
