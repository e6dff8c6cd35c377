/*
 * Gson model pairing an optional userinfo with a non-null userValidation under lowercase JSON
 * keys.
 */
package com.app.usecase.config

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("userinfo")
    val userinfo: Userinfo? = null,

    @SerializedName("uservalidation")
    val userValidation: UserValidation
)
