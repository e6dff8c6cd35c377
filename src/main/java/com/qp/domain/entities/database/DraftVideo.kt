/*
 * Holds a draft video post's content location, text, tags, category and comment/share flags as one
 * mutable value.
 */
package com.qp.domain.entities.database

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcelable code from these properties, and id defaults to 0 so callers can
 * omit it.
 */
@Parcelize
@Entity
data class DraftVideo(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var contentUrl: String,
    var title: String,
    var description: String,
    var hashTag: String,
    var categoryId: String,
    var taggedUser: String?,
    var hashtagArray: String?,
    var videoSource: String?,
    var categoryName: String,
    var updatedAt: Long,
    var allowComments: Boolean,
    var allowShares: Boolean,
) : Parcelable
