/*
 * Holds a favourites total as one integer, mapped to JSON "count".
 */
package com.ixletor.vstb7.favourites.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavouritesCount(
    var count: Int,
)
