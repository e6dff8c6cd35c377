/*
 * Gson-parsed setting naming a screen and position; an absent enable key leaves it false.
 */
package com.qp.data.network.dto.feed.config

import com.google.gson.annotations.SerializedName

data class ConfigurationSettingDto(
    @SerializedName("screen") val screen: String? = null,
    @SerializedName("position") val position: Int? = null,
    @SerializedName("enable") val enable: Boolean? = false
)
