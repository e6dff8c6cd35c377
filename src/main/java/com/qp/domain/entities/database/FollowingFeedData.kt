/*
 * Room table row with the same columns as FeedData, kept in its own table.
 */
package com.qp.domain.entities.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room generate the key on insert.
 */
@Entity
data class FollowingFeedData(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var data: String,
    var isRead: Boolean,
    var createdData: Long
)
