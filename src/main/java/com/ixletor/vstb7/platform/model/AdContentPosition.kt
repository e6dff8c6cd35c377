/*
 * Ad break positions, read from and written to JSON as the lowercase strings preroll, midroll and
 * postroll.
 */
package com.ixletor.vstb7.platform.model

import com.squareup.moshi.Json

enum class AdContentPosition{
    @Json(name = "preroll")
    PREROLL,
    @Json(name = "midroll")
    MIDROLL,
    @Json(name = "postroll")
    POSTROLL,
}
