package com.ixletor.vstb7.bookmarks.model

import com.squareup.moshi.JsonClass

/**
 * A data model of the Bookmarks count entity.
 */
@JsonClass(generateAdapter = true)
data class BookmarksCount internal constructor (
        /**
         * Returns the total count of *Bookmarks*.
         */
        val count: Int = 0
)
