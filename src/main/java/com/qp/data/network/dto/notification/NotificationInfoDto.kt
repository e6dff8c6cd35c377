/*
 * Gson model for a notification list response, carrying a total count and date-grouped items, with
 * BaseResponse fields inherited.
 */
package com.qp.data.network.dto.notification

import com.google.gson.annotations.SerializedName
import com.qp.domain.entities.commonResponse.BaseResponse

data class NotificationInfoDto(
    @SerializedName("total") val total: Int? =null,
    @SerializedName("result") val data: List<NotificationItemDto>? = null
):BaseResponse()
