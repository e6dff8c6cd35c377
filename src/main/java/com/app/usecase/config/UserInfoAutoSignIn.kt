package com.app.usecase.config

/**
 * This class represents the user information used for auto sign-in.
 *
 * @property isProdToken A string marking the token environment, "prod" by default.
 */
data class UserInfoAutoSignIn(
    val email: String = "",
    val password: String = "",
    val fullName: String = "",
    val profilePhoto: String = "",
    val accessToken: String = "",
    val isProdToken: String = "prod",
    val forceLogin: Boolean = false
)
