/*
 * Drives paged loading of the profile's video grid as the user scrolls. It reads and changes the
 * fragment's page, totalPages, isLastPage and isRefreshing fields.
 */
package com.qp.profile.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.qp.presentation.listeners.GridPageScrollListener

/**
 *  This is video page scroll listener. It is used for manage pagination in profile view fragment
 *  @param layoutManager on this pagination proceeded
 *  @param fragment is the ProfileViewFragment whose paging state is read and updated
 */
class UserVideoPageScrollListener(
    layoutManager: GridLayoutManager,
    private val fragment: ProfileViewFragment,
) : GridPageScrollListener(layoutManager) {

    override fun isLastPage() = fragment.isLastPage

    override fun isLoading() = fragment.isRefreshing

    override fun loadMoreItems() {
        // A new page is requested only while page is below totalPages, so page 3 of 3 does
        // nothing.
        if (fragment.page < fragment.totalPages) {
            // isRefreshing is set before fetching, so isLoading blocks repeat requests until the
            // fragment clears it.
            fragment.isRefreshing = true
            fragment.page++
            fragment.binding?.progressBar?.visibility = View.VISIBLE
            fragment.getMoreItems()
        }
    }

}
