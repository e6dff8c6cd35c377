/*
 * The "see all" buttons of the search overview; value is the index of the matching tab in
 * PageAdapter.
 */
package com.qp.discover.utils

enum class SeeAllType(val value: Int) {
    PROFILE(0),
    SEARCHED_VIDEO(1),
    HASHTAG(3),
    CHALLENGE(4)
}
