package validation.jobs

import com.qp.base.presentation.constants.DataHolder
import com.qp.validation.UserValidationActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * APP launch of a validated project: a closed community sends a guest to sign-up, everyone else
 * goes home.
 */
class AppLaunchJob(
    private val act: UserValidationActivity,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DataHolder.isSDKValidated = true
        if (act.userStorage.isClosedCommunity && !act.tokenStorage.isLogin) {
            act.lunchClosedCommunity()
        } else {
            act.openHomeScreen(false)
        }
    }
}
