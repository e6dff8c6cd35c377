/*
 * Reports, by position only, which see-all control was clicked.
 */
package com.qp.discover.interfaces

interface OnSeeAllClickListener {
    fun onSeeAllClick(position: Int)
}
