package com.qp.data.network.dto.feed

import com.google.gson.annotations.SerializedName

/** A product shown with a shoppable video; the discount dates are epoch milliseconds. */
data class ProductDto(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("legacyId")
    val legacyId: String? = null,

    @SerializedName("productName")
    val productName: String? = null,

    @SerializedName("callToAction")
    val callToAction: String? = null,

    @SerializedName("mrp")
    val mrp: Int? = null,

    @SerializedName("imageUrl")
    val imageUrl: String? = null,

    @SerializedName("shoppableLink")
    val shoppableLink: String? = null,

    @SerializedName("discountPrice")
    val discountPrice: Int? = null,

    @SerializedName("discountStartDate")
    val discountStartDate: Long? = null,

    @SerializedName("discountEndDate")
    val discountEndDate: Long? = null
)
