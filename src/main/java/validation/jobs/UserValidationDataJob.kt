package validation.jobs

import com.qp.base.presentation.constants.DataHolder
import com.qp.domain.entities.userValidation.Data
import com.qp.validation.UserValidationActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Keeps what the credential check answered: the project's format (compared in launch()), the
 * closed-community flag, the guest session, the client id, the static page links and the time of
 * this initialization.
 */
class UserValidationDataJob(
    private val act: UserValidationActivity,
    private val data: Data,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        act.verticalPlayer = data.isVertical
        act.userStorage.isClosedCommunity = data.closedCommunity
        DataHolder.privacyPolicy = data.privacyPolicy
        DataHolder.aboutUs = data.aboutUs
        DataHolder.termsAndConditions = data.termsAndConditions
        act.validationViewModel.saveClientId(data.clientId)
        act.validationViewModel.saveGuestToken(data.guestToken)
        act.validationViewModel.saveRefreshAccessToken(data.accessToken)
        act.validationViewModel.saveInitializationTime(System.currentTimeMillis())
    }
}
