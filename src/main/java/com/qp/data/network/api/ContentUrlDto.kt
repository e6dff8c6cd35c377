/*
 * Gson-mapped content entry with its type, URLs and media size. Every field is nullable, so keys
 * missing from the JSON stay null.
 */
package com.qp.data.network.api

import com.google.gson.annotations.SerializedName

data class ContentUrlDto(
    @SerializedName("type") val type: String? = null,
    @SerializedName("urls") val urls: List<String>? = null,
    @SerializedName("duration") val duration: Int? = null,
    @SerializedName("width") val width: Int? = null,
    @SerializedName("height") val height: Int? = null
)
