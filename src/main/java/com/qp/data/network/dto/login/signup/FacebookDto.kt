package com.qp.data.network.dto.login.signup

import com.google.gson.annotations.SerializedName

/** The fields read from a Facebook Graph `me` answer. */
data class FacebookDto(
    val id: String? = null,

    val email: String? = null,

    @SerializedName("first_name")
    val firstName: String? = null,

    @SerializedName("middle_name")
    val middleName: String? = null,

    @SerializedName("last_name")
    val lastName: String? = null
)
