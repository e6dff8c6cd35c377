/*
 * Holds one user's profile data, where only userId cannot be reassigned.
 */
package com.qp.domain.entities.feed

data class ProfileInfo(var profileImageUrl: String,
					   var userName: String,
					   val userId: String,
					   var fullName: String,
					   var videoCount: Int)
