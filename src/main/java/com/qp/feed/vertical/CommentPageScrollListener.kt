/*
 * Drives paging of the comment list. The base scroll listener asks whether a load is running or
 * the last page is reached, and this class answers from flags it reads and updates on the sheet.
 */
package com.qp.feed.vertical

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.qp.presentation.listeners.PageScrollListener

class CommentPageScrollListener(
    private val sheet: VerticalCommentBottomSheet,
    manager: LinearLayoutManager
) : PageScrollListener(manager) {

    override fun loadMoreItems() {
        // Only requests a page while pages remain: page 3 of 3 does nothing. isLoading is set
        // before the fetch, so further scroll events see a load in progress.
        if (sheet.page < sheet.totalPages) {
            sheet.isLoading = true
            sheet.page += 1
            sheet.binding?.progressBar?.visibility = View.VISIBLE
            sheet.getMoreItems()
        }
    }

    override fun isLastPage(): Boolean {
        return sheet.isLastPage
    }

    override fun isLoading(): Boolean {
        return sheet.isLoading
    }
    override fun onItemIsFirstVisibleItem(index: Int) = Unit
}
