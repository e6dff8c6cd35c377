/*
 * A callback fired when a report option is chosen for the item at a given position.
 */
package com.qp.presentation.listeners

interface ReportItemClickListener {
    fun onReportClick(position:Int,reportBy: String)
}
