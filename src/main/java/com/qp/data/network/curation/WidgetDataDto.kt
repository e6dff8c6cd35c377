/*
 * Describes one curated widget rail as parsed from JSON by Gson, with its identifying and display
 * fields and its items; both widget response types carry it under result.
 */
package com.qp.data.network.curation

import com.google.gson.annotations.SerializedName

/**
 * The items property is named data in Kotlin, but Gson reads it from the JSON key itemList.
 */
data class WidgetDataDto(
    @SerializedName("contentType") val contentType: String? = null,
    @SerializedName("placement") val placement: String? = null,
    @SerializedName("railId") val railId: String? = null,
    @SerializedName("railName") val railName: String? = null,
    @SerializedName("thumbnailUrl") val thumbnailUrl: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("itemCount") val itemCount: Int? = null,
    @SerializedName("position") val position: Int? = null,
    @SerializedName("itemList") val data: List<RailItemDto> = emptyList(),
)
