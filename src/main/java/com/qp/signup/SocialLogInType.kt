/*
 * Whether a social sign-in starts from the sign-in or the sign-up screen; socialType is the value
 * sent to the backend with the SocialLogInReq.
 */
package com.qp.signup

enum class SocialLogInType(val socialType: String) {
    LOGIN("login"),
    SIGNUP("signup")
}
