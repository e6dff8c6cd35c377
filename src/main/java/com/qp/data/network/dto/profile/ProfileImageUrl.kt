/*
 * Holds the imageUrl string read from the "result" object of EditProfileImageResDto.
 */
package com.qp.data.network.dto.profile

import com.google.gson.annotations.SerializedName

data class ProfileImageUrl(
    @SerializedName("imageUrl")
    val imageUrl: String? = null
)
