/*
 * Forwards a tagged-user tap straight to the fragment's onTaggedUserClick.
 */
package com.qp.feed.vertical

class TaggedUserClickHandler(
    private val feed: PlayerFragment
) {

    operator fun invoke(taggedOn: String) {
        feed.onTaggedUserClick(taggedOn)
    }

}
