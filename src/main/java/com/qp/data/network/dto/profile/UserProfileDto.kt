/*
 * Holds a user profile as Gson reads it from or writes it to JSON, with one nullable property for
 * each key. One class carries the identity, account, device, counter and timestamp fields, so
 * callers read whichever keys the payload supplied and must treat every property as possibly null.
 */
package com.qp.data.network.dto.profile

import com.google.gson.annotations.SerializedName

data class UserProfileDto(

	@field:SerializedName("businessId")
	var businessId: String? = null,

	@field:SerializedName("_class")
	var className: String? = null,

	@field:SerializedName("createdAt")
	var createdAt: String? = null,

	@field:SerializedName("createdTimestamp")
	var createdTimestamp: Long? = null,

	@field:SerializedName("description")
	var description: String? = null,

	@field:SerializedName("deviceDetails")
	var deviceDetailDto: List<DeviceDetailDto>? = null,

	@field:SerializedName("deviceId")
	var deviceId: String? = null,

	@field:SerializedName("deviceType")
	var deviceType: String? = null,

	@field:SerializedName("discourseCreatedAt")
	var discourseCreatedAt: String? = null,

	@field:SerializedName("discourseUserId")
	var discourseUserId: Int? = null,

	@field:SerializedName("discourseUserName")
	var discourseUserName: String? = null,

	@field:SerializedName("email")
	var email: String? = null,

	@field:SerializedName("firebaseToken")
	var firebaseToken: String? = null,

	@field:SerializedName("follow")
	var follow: Int? = null,

	@field:SerializedName("followersCount")
	var followersCount: Int? = null,

	@field:SerializedName("followingCount")
	var followingCount: Int? = null,

	@field:SerializedName("fullName")
	var fullName: String? = null,

	@field:SerializedName("_id")
	var id: String? = null,

	@field:SerializedName("password")
	var password: String? = null,

	@field:SerializedName("profileImageUrl")
	var profileImageUrl: String? = null,

	@field:SerializedName("profileType")
	var profileType: String? = null,

	@field:SerializedName("resetLink")
	var resetLink: String? = null,

	@field:SerializedName("status")
	var status: String? = null,

	@field:SerializedName("updatedAt")
	var updatedAt: String? = null,

	@field:SerializedName("updatedTimestamp")
	var updatedTimestamp: Long? = null,

	@field:SerializedName("userId")
	var userId: String? = null,

	@field:SerializedName("userName")
	var userName: String? = null,

	@field:SerializedName("videoCount")
	var videoCount: Int? = null,

	@field:SerializedName("metaKeys")
	var metaKeys: String? = null,

	@field:SerializedName("rewardPoints")
	var rewardPoints: Int? = null

)
