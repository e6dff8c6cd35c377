package com.app.usecase

import com.app.usecase.sign.signIn.UserAuthenticationInteractor
import com.qp.domain.entities.signin.SignInReq
import com.qp.domain.entities.signin.SignInResponse

/** Signs a seed user in through the interactor, as the host does before the calls that need a user. */
fun signIn(email: String = "ana@example.com", password: String = "ana-pass-1"): SignInResponse =
    checkNotNull(callback<SignInResponse> {
        UserAuthenticationInteractor().authenticateUser(SignInReq(password = password, email = email, deviceId = "device-1", deviceType = "android"), it)
    }.second)
