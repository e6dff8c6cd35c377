/*
 * Gson request body carrying one optional encoded-image string under the key baseString64, null
 * unless set.
 */
package com.qp.domain.entities.profile

import com.google.gson.annotations.SerializedName

data class EditProfileImageReqDto(
    @SerializedName("baseString64")
    val baseString64: String? = null
)
