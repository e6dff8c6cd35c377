/*
 * Callbacks for taps on a notification row: a read tap, which passes the item and its position, or
 * a tap on an inactive row.
 */
package com.qp.notification.listener

import com.qp.domain.entities.notification.NotificationRailIItem

interface NotificationListener {

    fun onRead(item: NotificationRailIItem, position: Int)
    fun onInactiveClick(position: Int)
}
