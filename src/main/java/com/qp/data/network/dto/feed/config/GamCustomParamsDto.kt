/*
 * A key, integer type and string value triple, parsed by Gson into mutable properties.
 */
package com.qp.data.network.dto.feed.config

import com.google.gson.annotations.SerializedName

data class GamCustomParamsDto(
    @SerializedName("key")
    var key: String? = null,

    @SerializedName("type")
    var type: Int? = null,

    @SerializedName("value")
    var value: String? = null
)
