/*
 * Gson model of three font weights; any key missing from the JSON stays null.
 */
package com.app.usecase.config

import com.google.gson.annotations.SerializedName

class AppFont(
    @SerializedName("bold") val bold: String? = null,
    @SerializedName("medium") val medium: String? = null,
    @SerializedName("regular") val regular: String? = null
)
