/*
 * Forwards a tapped user name to VideoDetailActivity.onTaggedUserClick.
 */
package com.qp.presentation.activities

class TaggedUserClickHandler(private val receiver: VideoDetailActivity) : (String) -> Unit {

    override fun invoke(userName: String) {
        receiver.onTaggedUserClick(userName)
    }
}
