package com.qp.data.network.dto.profile

import com.google.gson.annotations.SerializedName

/** A page address (about us, terms, privacy policy). */
data class UrlResDto(
    @SerializedName("url")
    val url: String? = null
)
