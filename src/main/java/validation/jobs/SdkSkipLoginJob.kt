package validation.jobs

import com.qp.base.presentation.dialog.CommonProgressDialog
import com.qp.validation.UserValidationActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * SDK launch with auth skip: signs the host's user in, then reports init success and closes.
 */
class SdkSkipLoginJob(
    private val act: UserValidationActivity,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        signInAutoSignUser(act)
        CommonProgressDialog.dismissProgressDialog()
        act.configManager.configModel.loginCallback?.onSdkInitSuccess(true)
        act.finish()
    }
}
