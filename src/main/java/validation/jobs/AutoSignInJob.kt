/*
 * Signs the host's user in for the validation activity through one of two paths and reports the
 * result. When a host access token is present, signInAutoSignUser verifies it through the view
 * model's flow and, on a found status, stores the login flag, the token and the user details.
 * Otherwise it sends the email and password to UserAuthenticationInteractor with autoCreate set.
 * Both paths end in onAppAuthSuccess and the same Boolean return. AutoSignInJob runs the function
 * and ignores what it returns.
 */
package validation.jobs

import com.app.usecase.sign.signIn.UserAuthenticationInteractor
import com.qp.config.login.QPSdkException
import com.qp.data.network.status.HttpStatus
import com.qp.domain.entities.feed.ClientTokenVerifyReq
import com.qp.domain.entities.profile.UserDataInfo
import com.qp.domain.entities.signin.SignInReq
import com.qp.validation.ClientTokenVerifyViewState
import com.qp.validation.UserValidationActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/**
 * Signs the host's user in: with the host's access token when there is one (verified by the
 * backend), else with the auto sign-in email and password. Reports the outcome through
 * onAppAuthSuccess and returns whether the user is signed in.
 */
internal suspend fun signInAutoSignUser(act: UserValidationActivity): Boolean {
    val details = act.autoSignInDetails
    val callback = act.configManager.configModel.loginCallback
    val signedIn = if (details.accessToken.isNotEmpty()) {
        val state = act.validationViewModel
            .verifyClientToken(ClientTokenVerifyReq(details.accessToken, details.isProdToken))
            .first { it is ClientTokenVerifyViewState.Success || it is ClientTokenVerifyViewState.Failure }
        val info = (state as? ClientTokenVerifyViewState.Success)?.clientUserInfo
        // A Success whose status code is not DATA_FOUND is treated as a failed sign-in, the same
        // as Failure.
        if (info != null && info.statusCode == HttpStatus.DATA_FOUND.value) {
            act.validationViewModel.saveLogin(true)
            act.validationViewModel.saveAccessToken(info.userDetails.token)
            act.validationViewModel.saveUserDetails(
                UserDataInfo(
                    info.userDetails.userId,
                    info.userDetails.fullName,
                    info.userDetails.userName,
                    info.userDetails.email,
                    info.userDetails.profileImageUrl,
                    true,
                    false,
                    info.userDetails.accessType,
                    details.accessToken,
                    details.isProdToken
                )
            )
            act.userStorage.inviteOnlyCreation = info.userDetails.creator
            true
        } else false
    } else if (details.email.isNotEmpty() && details.password.isNotEmpty()) {
        var ok = false
        UserAuthenticationInteractor().authenticateUser(
            SignInReq(
                password = details.password,
                email = details.email,
                deviceId = act.deviceInformationStorage.getUniqueIdentifier(),
                deviceType = act.deviceInformationStorage.platformHeader,
                fullName = details.fullName,
                autoCreate = true
            )
        ) { _, response ->
            ok = response != null && response.statusCode == HttpStatus.DATA_FOUND.value
            if (ok) act.userStorage.inviteOnlyCreation = response?.data?.creator == true
        }
        // ok is read as soon as authenticateUser returns. It is true only if the callback has
        // already run by then with a DATA_FOUND response.
        ok
    } else {
        // With no token and an incomplete email/password pair, the function returns immediately
        // and onAppAuthSuccess is never called.
        return false
    }
    if (signedIn) {
        callback?.onAppAuthSuccess(true)
    } else {
        callback?.onAppAuthSuccess(false, QPSdkException("Error", "Unable to login user"))
    }
    return signedIn
}

class AutoSignInJob(
    private val act: UserValidationActivity,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        signInAutoSignUser(act)
    }
}
