package com.app.usecase.sign.signIn

import com.qp.domain.entities.profile.UserDataInfo
import com.qp.domain.entities.signin.SignInInfo

/** The signed-in user as it is kept locally after a sign-in or a social login. */
fun SignInInfo.toUserDataInfo(isSocialLogin: Boolean): UserDataInfo = UserDataInfo(
    userId = userid,
    fullName = fullName,
    userName = userName,
    email = email,
    profileImageUrl = profileImageUrl,
    isUserLoggedIn = true,
    isSocialLogIn = isSocialLogin,
    userType = userType,
    accessToken = token
)
