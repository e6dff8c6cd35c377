/*
 * Request body carrying a nullable video id, which Gson serializes under the key "videoId".
 */
package com.qp.domain.entities.profile.deleteContent

import com.google.gson.annotations.SerializedName

data class DeletePostReqDto(
    @SerializedName("videoId")
    val videoId: String? = null
)
