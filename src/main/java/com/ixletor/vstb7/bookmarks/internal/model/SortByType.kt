/*
 * Maps sort keys to their query values; timestamp sorting uses "ut".
 */
package com.ixletor.vstb7.bookmarks.internal.model

enum class SortByType(val type: String) {
    TIMESTAMP("ut")
}
