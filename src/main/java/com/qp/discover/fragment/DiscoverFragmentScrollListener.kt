/*
 * Connects a paging scroll listener to the fragment's curation paging state. It reads the
 * fragment's last-page and loading flags, and advances its page counter when more items are
 * requested.
 */
package com.qp.discover.fragment

import com.qp.presentation.listeners.RecyclerViewScrollListener

internal class DiscoverFragmentScrollListener(private val fragment: DiscoverFragment) :
        RecyclerViewScrollListener() {

    override fun onItemIsFirstVisibleItem(index: Int) {

    }

    override val isLastPage: Boolean
        get() = fragment.isLastPage

    override val isLoading: Boolean
        get() = fragment.isLoading

    override fun loadMoreItems() {
        // With curationPage 3 and totalPages 3, nothing loads and no flag changes.
        if (fragment.curationPage < fragment.totalPages) {
            fragment.isLoading = true
            fragment.curationPage += 1
            fragment.observeCuration()
        }
    }

    override fun updatePageSize(): Int {
        return fragment.maxSuggestions
    }
}
