/*
 * Holds a signed-up user's profile fields alongside a token string.
 */
package com.qp.domain.entities.signup

data class SignUpDataInfo(val userid: String,
                          val fullName: String,
                          val userName: String,
                          val email: String,
                          val description: String,
                          val profileImageUrl: String,
                          val token: String)
