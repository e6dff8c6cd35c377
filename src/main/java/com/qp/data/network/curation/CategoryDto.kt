package com.qp.data.network.curation

import com.google.gson.annotations.SerializedName

/** A category item of a curated rail. */
data class CategoryDto(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("categoryId")
    val categoryId: String? = null,

    @SerializedName("coverImage")
    val coverImage: String? = null,

    @SerializedName("categoryVideoCount")
    val categoryVideoCount: Int? = null,

    @SerializedName("categoryName")
    val categoryName: String? = null
)
