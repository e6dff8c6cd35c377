package com.app.usecase.config

import com.google.gson.annotations.SerializedName

/**
 * What the host hands over for a silent validation: the user to sign in and the validation keys
 * (read by the validation screen and service through ConfigModel.autoValidationData).
 */
data class QPAutoValidation(
    @SerializedName("data")
    val data: Data? = null
)
