/*
 * Holds one date's group of notifications; since every parameter has a default, a missing
 * notifications key leaves the list empty.
 */
package com.qp.data.network.dto.notification

import com.google.gson.annotations.SerializedName

data class NotificationItemDto(
    @SerializedName("date") val date: String? = null,
    @SerializedName("notifications") val notifications: List<NotificationRailIItemDto> = emptyList()
)
