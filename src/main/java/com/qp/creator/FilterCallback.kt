/*
 * Reports the view, index and full label array of a tapped filter.
 */
package com.qp.creator

import android.view.View

interface FilterCallback {
    fun onFilterClick(view: View?, position: Int, filterList: Array<CharSequence>)
}
