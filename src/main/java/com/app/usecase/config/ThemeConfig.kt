/*
 * Gson-mapped theme holding optional app color and font settings, both null by default.
 */
package com.app.usecase.config

import com.google.gson.annotations.SerializedName

class ThemeConfig(
    @SerializedName(value = "appColor")
    val appColor: AppColor? = null,
    @SerializedName(value = "appFont")
    val appFont: AppFont? = null
)
