/*
 * The launch steps of UserValidationActivity, each run in its lifecycleScope (cancelled when the
 * activity is destroyed). The last constructor argument is the continuation slot of the call
 * sites, always null.
 */
package validation.jobs

import com.qp.validation.UserValidationActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Sends the signed credential check and hands every state to the activity's handler.
 */
class ValidateCredentialsJob(
    private val act: UserValidationActivity,
    private val secretKey: String,
    private val apiKey: String,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        act.executeValidateUser(secretKey, apiKey).collect { act.onUserValidationViewState(it) }
    }
}
