/*
 * Gson shape of a read-state answer: the notification id and isRead, both strings, under data; any
 * absent key stays null.
 */
package com.qp.data.network.dto.notification

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class IsReadNotificationDto(
    @SerializedName("data")
    val data: IsReadNotificationDataDto? = null
) : BaseResponseDto()

data class IsReadNotificationDataDto(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("isRead")
    val isRead: String? = null
)
