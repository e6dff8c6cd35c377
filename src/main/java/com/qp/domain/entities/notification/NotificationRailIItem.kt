/*
 * Holds one notification as flat fields; only isRead is a var, so its read state can be reassigned
 * in place.
 */
package com.qp.domain.entities.notification

data class NotificationRailIItem(
    val id: String,
    val assetId: String,
    val assetType: String,
    val event : String,
    val actingUserId : String,
    val userId: String,
    val description:String,
    val actingUserProfileImage:String,
    var  isRead: String,
    val createdAt : Long,
    val videoThumbnail:String,
)
