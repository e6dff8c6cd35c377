/*
 * Drives pagination: on each scroll it reads positions from a LinearLayoutManager, reports the
 * first fully visible item, and calls loadMoreItems once the end of the list is in view.
 * Subclasses supply the loading state, the last-page state and the page size.
 */
package com.qp.presentation.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerViewScrollListener : RecyclerView.OnScrollListener() {

    abstract val isLastPage: Boolean

    abstract val isLoading: Boolean

    private var firstVisibleItem: Int = 0
    private var totalItemCount: Int = 0
    private var visibleItemCount: Int = 0
    private var pageSize = 10
    @Volatile
    private var mEnabled = true

    abstract fun updatePageSize(): Int

    abstract fun onItemIsFirstVisibleItem(index: Int)

    abstract fun loadMoreItems()


    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (mEnabled) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                visibleItemCount = layoutManager.childCount
                totalItemCount = layoutManager.itemCount
                firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
                onItemIsFirstVisibleItem(firstVisibleItem)
            } else {
                throw IllegalArgumentException("Expected recyclerview to have linear layout manager")
            }
        }

        // The page size is read again on every scroll, so a subclass can change it between pages.
        pageSize = updatePageSize()
        if (!isLoading && !isLastPage) {
            // For example, with 5 children, the first visible item at 16, 21 items in total and a
            // page size of 10: 5+16 >= 21 and 21 >= 10, so more items are loaded. The >= 0 check
            // excludes -1, which is returned when no item is fully visible.
            if (visibleItemCount + firstVisibleItem >= totalItemCount
                && firstVisibleItem >= 0
                && totalItemCount >= pageSize
            ) {
                loadMoreItems()
            }
        }

        super.onScrolled(recyclerView, dx, dy)
    }
}
