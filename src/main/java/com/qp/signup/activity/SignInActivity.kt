/*
 * Hosts the sign-up and sign-in screens and chooses which one to show first from the stored
 * community setting and the launch intent's extras. Koin modules are loaded at construction so the
 * lazily injected view model, storage and config resolve later. The config's language is applied
 * while the base context is attached. Each fragment receives the launcher's request code and a
 * communityAccess flag in its arguments. Back presses pop fragments first and finish with
 * RESULT_OK only when none remain.
 */
package com.qp.signup.activity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.app.usecase.config.ConfigManager
import com.app.usecase.sign.signIn.UserAuthenticationInteractor
import com.facebook.drawee.backends.pipeline.Fresco
import com.qp.base.presentation.utils.LocaleUtil
import com.qp.data.persistence.user.UserStorage
import com.qp.presentation.di.presentationUiModule
import com.qp.presentation.networkImage.FrescoInitializer
import com.qp.presentation.utils.BaseActivity
import com.qp.presentation.utils.FragmentUtils
import com.qp.signup.R
import com.qp.signup.databinding.SignupActivitySignInBinding
import com.qp.signup.di.signupModules
import com.qp.signup.fragment.EmailValidationFragment
import com.qp.signup.fragment.SignInFragment
import com.qp.signup.fragment.SignupFragment
import com.qp.signup.viewModel.SignUpViewModel
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class SignInActivity : BaseActivity() {
    private val signUpViewModel by viewModel<SignUpViewModel>()
    private val userStorage: UserStorage by inject()
    /**
     * Resolved lazily from the "config_module" qualifier on first use, which is in
     * attachBaseContext.
     */
    private val configManager: ConfigManager by KoinJavaComponent.inject<ConfigManager>(ConfigManager::class.java, named("config_module"))

    /**
     * Runs during construction, before attachBaseContext, so the modules are registered before any
     * delegate above is read.
     */
    init {
        loadKoinModules(presentationUiModule.plus(signupModules))
    }

    override fun attachBaseContext(newBase: Context) {
        // The override configuration is set before the base context is attached, so resources load
        // in the configured language.
        applyOverrideConfiguration(LocaleUtil.setLocalizedConfiguration(configManager.configModel.language))
        super.attachBaseContext(newBase)
    }

    fun loadCommunityAccessFragment(fragment: Fragment, email: String) {
        val arguments = Bundle()
        // Defaults to -1 when the launching intent carries no request code.
        arguments.putInt("login_req_code", intent.getIntExtra("login_req_code", -1))
        arguments.putBoolean("communityAccess", true)
        arguments.putString("email_id", email)
        fragment.arguments = arguments
        FragmentUtils.replaceFragment(this, fragment, R.id.container, false)
    }

    fun loadFragment(fragment: Fragment) {
        val arguments = Bundle()
        arguments.putInt("login_req_code", intent.getIntExtra("login_req_code", -1))
        arguments.putBoolean("communityAccess", false)
        fragment.arguments = arguments
        FragmentUtils.replaceFragment(this, fragment, R.id.container, false)
    }

    /**
     * With fragments on the back stack, Back removes only the top one.
     */
    override fun onBackPressed() {
        supportFragmentManager.apply {
            if (backStackEntryCount > 0) {
                popBackStack()
            } else {
                // Finishing from the root screen always reports RESULT_OK with an empty Intent.
                setResult(Activity.RESULT_OK, Intent())
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The guard keeps Fresco from being initialized a second time.
        if (!Fresco.hasBeenInitialized()) {
            FrescoInitializer.initialize(WeakReference(applicationContext as Application), false)
        }
        // Lets the layout draw behind the status bar, which is then made transparent.
        window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.statusBarColor = Color.TRANSPARENT
        val binding = SignupActivitySignInBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The logout coroutine is tied to this activity's lifecycle and is not awaited, so the
        // first fragment loads while it runs.
        if (savedInstanceState == null && intent.getBooleanExtra("is_logout", false)) lifecycleScope.launch {
            UserAuthenticationInteractor().logout()
        }
        // A closed community always shows email validation first, whatever redirect_login says;
        // otherwise redirect_login picks sign-in over the default sign-up.
        if (savedInstanceState == null) {
            if (userStorage.isClosedCommunity) {
                loadFragment(EmailValidationFragment.newInstance())
            } else {
                if (intent.getBooleanExtra("redirect_login", false)) {
                    loadFragment(SignInFragment.newInstance(""))
                } else {
                    loadFragment(SignupFragment.newInstance())
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
