/*
 * Holds the app's colour settings as deserialised by Gson; each SerializedName matches its
 * property name, so JSON keys map one to one. Every field is a nullable String defaulting to null,
 * so keys absent from the JSON stay null and readers must supply their own fallback.
 */
package com.app.usecase.config

import com.google.gson.annotations.SerializedName

class AppColor(
    @SerializedName("bottomBarBackgroundColor") val bottomBarBackgroundColor: String? = null,
    @SerializedName("bottomBarSelectedColor") val bottomBarSelectedColor: String? = null,
    @SerializedName("bottomBarTextColor") val bottomBarTextColor: String? = null,
    @SerializedName("buttonColor") val buttonColor: String? = null,
    @SerializedName("buttonGradientColor") val buttonGradientColor: String? = null,
    @SerializedName("defaultColor") val defaultColor: String? = null,
    @SerializedName("disableBackgroundColor") val disableBackgroundColor: String? = null,
    @SerializedName("inActiveColor") val inActiveColor: String? = null,
    @SerializedName("tabBarColor") val tabBarColor: String? = null,
    @SerializedName("textPrimaryColor") val textPrimaryColor: String? = null,
    @SerializedName("textSecondaryColor") val textSecondaryColor: String? = null,
    @SerializedName("textTertiaryColor") val textTertiaryColor: String? = null
)
