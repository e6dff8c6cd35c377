/*
 * Paging state lives on the fragment. The base listener reads isLastPage and isLoadingFriends
 * through the overrides, and loadMoreItems advances tagPageNumber and asks the fragment for that
 * page of users.
 */
package com.qp.creator.ui.square

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.qp.presentation.listeners.PageScrollListener

/**
 * User list pagination
 *  Based on LinearLayout manager
 *  Loads the next page of users while more pages remain
 */
class TagFriendPageScrollListener(
    private val fragment: PostVideoFragment,
    linearLayoutManager: LinearLayoutManager
) :
    PageScrollListener(linearLayoutManager) {
    override fun isLastPage() = fragment.isLastPage

    override fun isLoading() = fragment.isLoadingFriends

    override fun loadMoreItems() {
        // Requests stop once tagPageNumber reaches totalFriendPages. For example, with 3 total
        // pages, being on page 3 makes this a no-op. The loading flag is set before the request so
        // that isLoading() reports it straight away.
        if (fragment.tagPageNumber < fragment.totalFriendPages) {
            fragment.isLoadingFriends = true
            fragment.tagPageNumber += 1
            fragment.tagFriendBinding?.qpCreatorProgressBar?.visibility = View.VISIBLE
            fragment.isSearchActive = true
            fragment.getAllUsers(
                fragment.pageSize,
                fragment.tagPageNumber
            )
        }
    }

    override fun onItemIsFirstVisibleItem(index: Int) {
    }
}
