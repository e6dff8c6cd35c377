/*
 * A single callback a report option list uses to tell its host to enable submit.
 */
package com.qp.profile.callbacks

interface ReportOptionCLickListener {
    fun enableSubmitButton()
}
