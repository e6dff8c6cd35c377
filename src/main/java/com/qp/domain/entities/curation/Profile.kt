/*
 * Immutable value holder for one profile's text, counts, image URLs and user identifiers, compared
 * field by field.
 */
package com.qp.domain.entities.curation

data class Profile(
    val id: String,
    val description: String,
    val followersCount: Int,
    val bannerUrl: String,
    val profileImageUrl: String,
    val userId: String,
    val userName: String,
    val fullName: String,
    val videoCount: Int
)
