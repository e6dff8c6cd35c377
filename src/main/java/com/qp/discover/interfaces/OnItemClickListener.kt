/*
 * Reports the position of a clicked item to a registered listener.
 */
package com.qp.discover.interfaces

interface OnItemClickListener {
    fun clickItemPosition(position: Int)
}
