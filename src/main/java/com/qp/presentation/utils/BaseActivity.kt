/*
 * Watches a shared HTTP error code and reacts to account-level failures for every activity built
 * on this base. Watching happens only when the launch type is APP. A business-not-found or
 * account-deactivated code opens a dialog. Confirming that dialog clears the stored login data if
 * the user is signed in. It then resets the shared code to 0 and either opens sign-up through a
 * deep link or closes the whole task.
 */
package com.qp.presentation.utils

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.app.usecase.config.ConfigManager
import com.app.usecase.config.UserInfoAutoSignIn
import com.app.usecase.constants.QPConstants
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.dialog.APIDeactivateDialog
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.data.network.status.HttpStatus
import com.qp.data.network.utils.APIErrorHeaderCodeObserver
import com.qp.data.persistence.auth.TokenStorage
import com.qp.data.persistence.user.UserStorage
import com.qp.presentation.R
import com.qp.presentation.view_models.LogoutViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

open class BaseActivity : AppCompatActivity() {
    private val configManager: Lazy<ConfigManager> =
        KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))
    private val userDataInfo: UserStorage by inject()
    val tokenStorage: Lazy<TokenStorage> = KoinJavaComponent.inject(TokenStorage::class.java)
    private val viewModel: LogoutViewModel by viewModel()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the launch type is anything other than APP, no observer is attached, so these error
        // codes never open a dialog here.
        if (configManager.value.configModel.launchType == QPConstants.LaunchType.APP) {
            // The observer is tied to this activity's lifecycle, and every code other than the two
            // below is ignored.
            APIErrorHeaderCodeObserver.errorCode.observe(this) { httpCode ->
                when (httpCode) {
                    HttpStatus.BUSINESS_NOT_FOUND.value -> {
                        showBusinessDeleteDialog(
                            getString(R.string.qp_base_presentation_deactivate_msg),
                            httpCode
                        )
                    }

                    HttpStatus.ACCOUNT_DEACTIVATE.value -> {
                        showBusinessDeleteDialog(
                            getString(R.string.qp_base_presentation_deactivate_user_msg),
                            httpCode
                        )
                    }
                }
            }
        }
    }

    private fun showBusinessDeleteDialog(msg: String, errorCode: Int) {
        // The callback logs out before it resets the code. Writing 0 afterwards matches neither
        // branch, so the same error will not open the dialog again.
        APIDeactivateDialog(msg) {
            logout(errorCode)
            APIErrorHeaderCodeObserver.errorCode.setValue(0)
        }
            .show(supportFragmentManager, "APIDeactivateDialog")
    }


    private fun logout(errorCode: Int) {
        // The login state is read before the coroutine starts because goToSignup runs right after
        // launch() returns. It does not wait for the cleanup steps inside.
        var isLogin = false
        tokenStorage.value.apply {
            if (this.isLogin) {
                isLogin = true
                // The cleanup steps run in order inside the activity's coroutine scope, and they
                // run only if a login was present.
                lifecycleScope.launch {
                    viewModel.saveLogin(false)
                    configManager.value.configModel.userDetailForAutoSign = UserInfoAutoSignIn()
                    viewModel.clearDraftPost()
                    viewModel.removeUserDetails()
                    viewModel.removeBlockedUser()
                    viewModel.removeBlockByUser()
                    DataHolder.followingList.value?.clear()
                }
            }
        }
        goToSignup(errorCode, isLogin)
    }

    private fun facebookSignOut() {
        LoginManager.getInstance().logOut()
        userDataInfo.isInstaPost = false
        userDataInfo.isFaceBookPost = false
    }

    private fun googleSignOut() {
        val gso: GoogleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
        val mGoogleSignInClient: GoogleSignInClient = GoogleSignIn.getClient(this, gso)
        mGoogleSignInClient.signOut()
    }

    /**
     * A deactivated account that was logged in opens the sign-up deep link and closes every
     * activity. Business-not-found closes every activity whatever the login state. A deactivated
     * account with no login does nothing here.
     */
    private fun goToSignup(errorCode: Int, isLogin: Boolean) {
        if (HttpStatus.ACCOUNT_DEACTIVATE.value == errorCode && isLogin) {
            // The view intent is limited to this app's own package, so the sign-up URI resolves
            // inside the app in a new task.
            startActivity(
                Intent(Intent.ACTION_VIEW)
                    .setPackage(this.packageName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setData(
                        Uri.parse(
                            getString(R.string.qp_presentation_scheme_sign_up).getRedirectionUri(
                                configManager.value.configModel.appContext
                            )
                        )
                    )
            )
            finishAffinity()
        } else if (HttpStatus.BUSINESS_NOT_FOUND.value == errorCode) {
            finishAffinity()
        }
    }
}
