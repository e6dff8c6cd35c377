/*
 * Paging scroll listener that reads the last-page and loading flags from CommentActivity. When
 * more items are wanted, it sets isLoading, advances currentPage and shows the progress bar before
 * calling getMoreItems.
 */
package com.qp.presentation.activities

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.qp.presentation.listeners.PageScrollListener

class CommentPageScrollListener(private val commentActivity: CommentActivity, layoutManager: LinearLayoutManager) : PageScrollListener(layoutManager) {
  override fun isLastPage(): Boolean = commentActivity.isLastPage

  override fun isLoading(): Boolean = commentActivity.isLoading

  override fun loadMoreItems() {
    // Requests nothing once currentPage reaches totalPages; e.g. page 3 of 3 does nothing.
    if (commentActivity.currentPage < commentActivity.totalPages) {
      commentActivity.isLoading = true
      commentActivity.currentPage++
      commentActivity.binding?.progressBar?.visibility=View.VISIBLE
      commentActivity.getMoreItems()
    }
  }

  override fun onItemIsFirstVisibleItem(index: Int) {

  }
}
