/*
 * Lists the two sort directions, ascending and descending, as plain constants.
 */
package com.ixletor.vstb7.bookmarks.internal.model

enum class SortOrderType {
    ASC,
    DESC
}
