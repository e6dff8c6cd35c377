/*
 * Carries one user's profile, device and account fields, all strings except the two counts; only
 * followingCount can be reassigned after construction.
 */
package com.qp.domain.entities.creator.tagUser

data class TagFriendInfo(
 var followingCount : Int,
 val followersCount : Int,
 val userName : String,
 val profileImageUrl : String,
 val deviceId : String,
 val deviceType : String,
 val businessId : String,
 val description : String,
 val id : String,
 val userId : String,
 val email : String,
 val fullName : String,
 val planType : String,
 val updatedAt : String,
 val createdAt : String,
 val status : String,
)
