package com.qp.data.network.dto.notification

import com.google.gson.annotations.SerializedName

/** Body of the notification read-state update. */
data class IsReadNotificationRequestDto(
    @SerializedName("isRead")
    val isRead: String,

    @SerializedName("id")
    val id: String
)
