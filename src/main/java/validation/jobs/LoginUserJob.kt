/*
 * Copies the host's Userinfo into stored user details, marking the user as logged in, and sets the
 * invite-only creation flag from creator.
 */
package validation.jobs

import com.app.usecase.config.Userinfo
import com.qp.domain.entities.profile.UserDataInfo
import com.qp.validation.UserValidationActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Stores the logged-in user the host handed over.
 */
class LoginUserJob(
    private val act: UserValidationActivity,
    private val userinfo: Userinfo,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        act.validationViewModel.saveUserDetails(
            UserDataInfo(
                userinfo.userId,
                userinfo.fullName,
                userinfo.userName,
                userinfo.email,
                userinfo.profileImageUrl,
                true,
                false
            )
        )
        // A null creator counts as false.
        act.userStorage.inviteOnlyCreation = userinfo.creator == true
    }
}
