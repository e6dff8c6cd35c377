/*
 * Parcelable pair of a type and its URLs; unlike ContentUrl, type has no default.
 */
package com.qp.domain.entities.feed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentUrlPram(
    val type: String,
    val urls: List<String> = emptyList()
): Parcelable
