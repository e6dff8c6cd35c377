/*
 * The social sign-in provider of a SocialLogInReq; type is the value sent to the backend.
 */
package com.qp.signup

enum class SocialType(val type: String) {
    FACEBOOK("facebook"),
    GOOGLE("google")
}
