/*
 * Parcelable media entry holding a type, its URLs, and mutable upload result, duration, width and
 * height fields.
 */
package com.qp.domain.entities.feed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentUrl(
    val type: String = "",
    val urls: List<String> = emptyList(),
    var uploadedUrl: String = "",
    var isSuccessFullyUploaded: Boolean = false,
    var duration : Long = 0,
    var width: Int = 0,
    var height: Int = 0,
    var orderId: Int = 0
): Parcelable
