/*
 * Callback through which a bottom sheet reports an updated comment count.
 */
package com.qp.feed

interface BottomSheetListener {
    fun onUpdateCommentCount(count: Int)
}
