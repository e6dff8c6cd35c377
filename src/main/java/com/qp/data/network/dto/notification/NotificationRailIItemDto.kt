/*
 * Gson model for one notification, which links an acting user, an asset and an event to the
 * receiving user.
 */
package com.qp.data.network.dto.notification

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so absent keys stay null; isRead arrives as a string rather than a
 * boolean, createdAt as a Long, and discription binds to that exact JSON key.
 */
data class NotificationRailIItemDto(
    @SerializedName("id") val id : String? = null,
    @SerializedName("assetId") val assetId : String? = null,
    @SerializedName("assetType") val assetType : String? = null,
    @SerializedName("event") val event : String? = null,
    @SerializedName("actingUserId") val actingUserId : String? = null,
    @SerializedName("userId") val userId : String? = null,
    @SerializedName("discription") val discription : String? = null,
    @SerializedName("actingUserProfileImage") val actingUserProfileImage : String? = null,
    @SerializedName("isRead") val isRead : String? = null,
    @SerializedName("createdAt") val createdAt : Long? = null,
    @SerializedName("videoThumbnail") val videoThumbnail : String? = null,

)
