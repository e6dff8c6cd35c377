/*
 * Request body naming one user id and a boolean block flag, with Gson keys matching the property
 * names.
 */
package com.qp.domain.entities.profile

import com.google.gson.annotations.SerializedName

data class BlockUserReqDto(
    @SerializedName("blockUserId") val blockUserId: String,
    @SerializedName("block") val block: Boolean
)
