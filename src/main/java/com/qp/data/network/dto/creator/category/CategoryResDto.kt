/*
 * Maps one page of a category list. CategoryResDto holds the paging numbers and a list of
 * CategoryDataDto, each with a category's id, name and cover image.
 */
package com.qp.data.network.dto.creator.category

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

/**
 * Every field is nullable with a null default, so a missing key reads as null rather than failing.
 */
data class CategoryResDto(
    @SerializedName("data")
    val data: List<CategoryDataDto>? = null,

    @SerializedName("page")
    val page: Int? = null,

    @SerializedName("perPage")
    val perPage: Int? = null,

    @SerializedName("total")
    val total: Int? = null
) : BaseResponseDto()

data class CategoryDataDto(
    @SerializedName("categoryId")
    val categoryId: String? = null,

    @SerializedName("categoryName")
    val categoryName: String? = null,

    @SerializedName("coverImage")
    val coverImage: String? = null
)
