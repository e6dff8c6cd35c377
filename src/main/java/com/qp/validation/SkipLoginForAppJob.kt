package com.qp.validation

import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.dialog.CommonProgressDialog
import kotlinx.coroutines.CoroutineScope
import validation.jobs.signInAutoSignUser
import kotlin.coroutines.Continuation

/**
 * APP launch with auth skip: signs the host's user in, then opens home (as a guest when the
 * sign-in fails).
 */
class SkipLoginForAppJob(
    private val act: UserValidationActivity,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        signInAutoSignUser(act)
        CommonProgressDialog.dismissProgressDialog()
        DataHolder.isSDKValidated = true
        act.openHomeScreen(false)
    }
}
