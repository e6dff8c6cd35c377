/*
 * Describes a member's identity and profile, with every field a non-null String.
 */
package com.qp.domain.entities.dm.message

data class Member(
    val id: String,
    val businessId: String,
    val email: String,
    val fullName: String,
    val profileImageUrl: String,
    val projectId: String,
    val status: String,
    val userId: String,
    val userName: String
)
