package validation.jobs

import com.qp.base.presentation.dialog.CommonProgressDialog
import com.qp.validation.UserValidationActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs once the next screen has been started: validation has nothing left to show.
 */
class ClosedCommunityJob(
    private val act: UserValidationActivity,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CommonProgressDialog.dismissProgressDialog()
        act.finish()
    }
}
