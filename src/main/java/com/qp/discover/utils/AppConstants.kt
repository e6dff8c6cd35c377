/*
 * Holds shared constants for the discover screens: six integer view-type codes, the display names
 * of widgets, and a search flag.
 */
package com.qp.discover.utils

object AppConstants {
    /**
     * The view-type codes are distinct, from 1 to 6, so each one can tag exactly one kind of row.
     */
    const val CATEGORIES_VIEW_TYPE = 1
    const val PROFILE_VIEW_TYPE = 2
    const val FRESH_ARRIVAL_VIEW_TYPE = 3
    const val HASHTAG_VIEW_TYPE = 4
    const val BANNER_VIEW_TYPE = 5
    const val CHALLENGE_VIEW_TYPE = 6

    const val ALL_VIDEOS_WIDGET_NAME = "All Videos"
    const val FRESH_ARRIVAL_WIDGET_NAME = "Fresh Arrival"
    const val CHALLENGES_WIDGET_NAME = "Trending Challenges"
    const val HASHTAG_WIDGET_NAME = "Trending Hashtag"
    const val CATEGORIES_WIDGET_TYPE = "Categories"
    const val IS_SEARCH = true

}
