package com.qp.domain.entities.config

/**
 * Groups text, deeplink, thumbnail and profile fields for sharing; all are reassignable.
 */
data class ShareData(
    var title: String,
    var description: String,
    var deeplink: String,
    var thumbnail: String,
    var userName: String,
    var fullName: String,
    var profileImage: String,
)
