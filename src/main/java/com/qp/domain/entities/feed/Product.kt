/*
 * Mutable product record that can be passed between Android components as a Parcelable.
 */
package com.qp.domain.entities.feed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from these constructor properties, and every one has a
 * default, so Product() is valid.
 */
@Parcelize
data class Product(
    var productName: String = "",
    var mrp: Int = 0,
    var imageUrl: String = "",
    var shoppableLink: String = "",
    var discountPrice: Int = 0,
    var discountStartDate: Long = 0L,
    var discountEndDate: Long = 0L,
    var id: String = "",
    var callToAction: String = ""
) : Parcelable
