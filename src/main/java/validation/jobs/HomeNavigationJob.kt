package validation.jobs

import com.qp.validation.UserValidationActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * Loads the config, which routes on success unless the user is already launched; a config failure
 * is fatal only when validation did not already succeed. A logged-in user's meta ids load beside it.
 */
class HomeNavigationJob(
    private val act: UserValidationActivity,
    private val isValidationSuccess: Boolean,
    private val isUserLoggedIn: Boolean,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch {
            act.executeConfig().collect {
                act.onConfigViewState(it, showError = !isValidationSuccess, skipLaunch = isUserLoggedIn)
            }
        }
        if (act.tokenStorage.isLogin) {
            scope.launch {
                act.executeMetaIds().collect { act.onMetaIdsViewState(it) }
            }
        }
    }
}
