/*
 * Immutable record of one tagged user, where every field is required and non-null.
 */
package com.qp.domain.entities.notification

data class TaggedUsers(
    val email: String,
    val fullName: String,
    val profileImageUrl: String,
    val userId: String,
    val userName: String
)
