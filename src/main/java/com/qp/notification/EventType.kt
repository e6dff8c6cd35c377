/*
 * Events a notification carries, in the push data map ("event") and in the notification list;
 * event is the backend's value for each.
 */
package com.qp.notification

enum class EventType(val event: String) {
    LIKE("like"),
    COMMENT("comment"),
    ACTIVE("active"),
    INACTIVE("inactive"),
    REJECT("reject"),
    REPORT("report"),
    FOLLOW("follow"),
    USER_INACTIVE("user_inactive")
}
