/*
 * Request body naming the room to delete; Gson omits roomId when null.
 */
package com.qp.data.network.dto.dm

import com.google.gson.annotations.SerializedName

data class DeleteRequestDto(
    @SerializedName("roomId") val roomId: String? = null
)
