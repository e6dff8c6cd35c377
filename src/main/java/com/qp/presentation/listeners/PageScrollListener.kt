/*
 * Paging for lists with a linear or grid layout manager: on each scroll it reports the first
 * visible item and, while a page is not loading and the last page is not reached, asks for more
 * once the end of the list is in view.
 */
package com.qp.presentation.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PageScrollListener(private val layoutManager: LinearLayoutManager?) : RecyclerView.OnScrollListener() {

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean

    abstract fun loadMoreItems()

    open fun onItemIsFirstVisibleItem(index: Int) {}

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val manager = layoutManager ?: recyclerView.layoutManager as? LinearLayoutManager ?: return
        val visibleItemCount = manager.childCount
        val totalItemCount = manager.itemCount
        val firstVisibleItem = manager.findFirstVisibleItemPosition()
        onItemIsFirstVisibleItem(firstVisibleItem)
        if (!isLoading() && !isLastPage()) {
            if (visibleItemCount + firstVisibleItem >= totalItemCount && firstVisibleItem >= 0) {
                loadMoreItems()
            }
        }
    }
}
