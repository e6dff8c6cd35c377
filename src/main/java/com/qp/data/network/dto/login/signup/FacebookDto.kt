package com.qp.data.network.dto.login.signup

import com.google.gson.annotations.SerializedName

/** The names read from a Facebook Graph `me` answer. */
data class FacebookDto(
    @SerializedName("first_name")
    val firstName: String? = null,

    @SerializedName("last_name")
    val lastName: String? = null
)
