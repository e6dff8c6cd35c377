/*
 * Tells the host whether QPWidget loaded its rail, with a message.
 */
package com.qp.discover.interfaces

interface QPWidgetLoadListener {
    fun onWidgetLoadSuccess(status:Boolean, message:String)
    fun onWidgetLoadFailure(message:String)
}
