package com.qp.data.network.dto.common

import com.google.gson.annotations.SerializedName

/** Body of `v1/activity-timeline/analytics/events`: one analytics event and its parameters. */
data class AnalyticsEventsDto(
    @SerializedName("event")
    val event: String,

    @SerializedName("params")
    val params: Map<String, Any?>
)
