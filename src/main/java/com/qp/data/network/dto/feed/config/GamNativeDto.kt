/*
 * Gson-parsed ad settings holding an id, format ids, frequency, skip count and custom parameters.
 */
package com.qp.data.network.dto.feed.config

import com.google.gson.annotations.SerializedName

/**
 * frequency binds to the JSON key "frequecny", so that annotation string must match the payload.
 */
data class GamNativeDto(
    @SerializedName("adId")
    var adId: String? = null,

    @SerializedName("adFormatId")
    var adFormatId: List<String>? = null,

    @SerializedName("frequecny")
    var frequency: Int? = null,

    @SerializedName("skipAfter")
    var skipAfter: Int? = null,

    @SerializedName("customParams")
    var customParams: List<GamCustomParamsDto>? = null,
)
