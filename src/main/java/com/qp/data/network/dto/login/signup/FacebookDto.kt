package com.qp.data.network.dto.login.signup

import com.google.gson.annotations.SerializedName

/** The names read from a Facebook Graph `me` answer. */
data class FacebookDto(
    @SerializedName("first_name")
    val first_name: String? = null,

    @SerializedName("last_name")
    val last_name: String? = null
)
