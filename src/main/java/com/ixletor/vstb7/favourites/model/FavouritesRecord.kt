/*
 * Favourite entry with its content id in JSON "itemId" and its timestamp in "ut". The timestamp
 * defaults to Long.MIN_VALUE when absent.
 */
package com.ixletor.vstb7.favourites.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavouritesRecord(
    @Json(name = "itemId") var contentId: String,
    @Json(name = "ut") var timestamp: Long = Long.MIN_VALUE,
)
