package com.ixletor.vstb7.bookmarks.model

/**
 * Enumeration to define the mode of bookmark.
 */
enum class Mode(val type: String) {

    /**
     * Series
     */
    SERIES("series"),

    /**
     * Episode
     */
    EPISODE("episode")
}
