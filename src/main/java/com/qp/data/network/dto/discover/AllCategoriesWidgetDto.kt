package com.qp.data.network.dto.discover

import com.google.gson.annotations.SerializedName

data class AllCategoriesWidgetDto(
    @SerializedName("categoryId")
    val categoryId: String? = null,

    @SerializedName("categoryName")
    val categoryName: String? = null,

    @SerializedName("videos")
    val videos: List<String>? = null
)
