/*
 * Single-field holder for an image URL string, nested inside EditProfileImage.
 */
package com.qp.domain.entities.profile

data class ProfileImageUrl(
    val imageUrl: String
)
