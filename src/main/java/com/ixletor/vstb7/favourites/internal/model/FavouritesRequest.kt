/*
 * JSON body holding one item id, read and written by FavouritesRequestJsonAdapter.
 */
package com.ixletor.vstb7.favourites.internal.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class FavouritesRequest(val itemId: String)
