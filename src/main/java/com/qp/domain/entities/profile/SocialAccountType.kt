package com.qp.domain.entities.profile

/** A social account that can be linked to the profile; accountType is the name the linked-accounts screen keeps. */
enum class SocialAccountType(val accountType: String) {
    FACEBOOK("facebook"),
    INSTAGRAM("instagram")
}
