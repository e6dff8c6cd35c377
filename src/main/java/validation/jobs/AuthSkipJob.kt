package validation.jobs

import com.app.usecase.config.UserValidation
import com.qp.validation.UserValidationActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Stores the session the host handed over: the user's tokens when a user is logged in, the guest
 * tokens otherwise, and the client id.
 */
class AuthSkipJob(
    private val act: UserValidationActivity,
    private val userValidation: UserValidation?,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val tokens = userValidation ?: return
        act.validationViewModel.saveClientId(tokens.clientId)
        if (act.tokenStorage.isLogin) {
            act.validationViewModel.saveAccessToken(tokens.userAccessToken.orEmpty())
            act.validationViewModel.saveUserRefreshToken(tokens.userRefreshToken.orEmpty())
        } else {
            act.validationViewModel.saveGuestToken(tokens.guestAccessToken.orEmpty())
            act.validationViewModel.saveRefreshAccessToken(tokens.guestRefreshToken.orEmpty())
        }
    }
}
