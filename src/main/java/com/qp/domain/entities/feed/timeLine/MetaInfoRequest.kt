/*
 * Holds a reassignable type string and a nullable id list, serialized by Gson.
 */
package com.qp.domain.entities.feed.timeLine

import com.google.gson.annotations.SerializedName

data class MetaInfoRequest(
    @SerializedName("type") var type: String,
    @SerializedName("ids") val ids: ArrayList<String>?
)
