package com.qp.signup

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.app.usecase.BackendSession
import com.app.usecase.config.ConfigManager
import com.app.usecase.signIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.tap
import com.qp.type
import com.qp.data.persistence.auth.TokenStorage
import com.qp.data.persistence.user.ConfigStorage
import com.qp.data.persistence.user.UserStorage
import com.qp.example.Screens
import com.qp.signup.activity.SignInActivity
import com.qp.signup.databinding.SignupFragmentEmailValidationBinding
import com.qp.signup.databinding.SignupFragmentEmailVerifyBinding
import com.qp.signup.databinding.SignupFragmentForgotPasswordBinding
import com.qp.signup.databinding.SignupFragmentSignInBinding
import com.qp.signup.databinding.SignupFragmentSignupBinding
import com.qp.signup.fragment.EmailVerifyFragment
import com.qp.signup.fragment.ForgotPasswordFragment
import com.qp.signup.fragment.SignInFragment
import com.qp.signup.fragment.SignupFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import com.facebook.FacebookSdk
import com.facebook.login.FacebookLoginStandIn
import stubs.signin.FacebookGraphStandIn
import stubs.signin.GoogleSignInStandIn

/** Sign-up, sign-in, closed-community e-mail validation, forgot password and social login, from scheme_sign_up. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class SignupScreensTest {

    /**
     * A new session per test: JUnit builds a new instance for each test method, and close() ends
     * it after each.
     */
    private val session = BackendSession()
    private val app = session.app
    private val userStorage = session.inject(UserStorage::class.java)

    init {
        // Done before any screen opens, as in ProfileScreenTest; addModuleMappers then lets
        // DataBindingUtil find the signup module's generated bindings, which binding() below
        // needs.
        session.inject(ConfigManager::class.java, "config_module").configModel.appContext = app
        addModuleMappers(com.qp.signup.DataBinderMapperImpl())
    }

    @After
    fun close() = session.close()

    /**
     * The sign-up scheme string made into a URI by getRedirectionUri and limited to this app's
     * package, so it resolves only here. With redirect_login true the tests expect SignInFragment
     * first, with false SignupFragment.
     */
    private fun signUpIntent(redirectLogin: Boolean = false) =
        Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.qp_presentation_scheme_sign_up).getRedirectionUri(app)))
            .setPackage(app.packageName).putExtra("redirect_login", redirectLogin)

    private fun openSignUp(redirectLogin: Boolean = false): FragmentActivity =
        Screens.open(app, signUpIntent(redirectLogin)) as FragmentActivity

    /**
     * The fragment on top of the support fragment manager, or null when there is none or it is of
     * another type, since as? gives null instead of throwing.
     */
    private inline fun <reified F : Fragment> FragmentActivity.shown(): F? =
        supportFragmentManager.fragments.lastOrNull() as? F

    /**
     * checkNotNull throws IllegalStateException when the view carries no data binding, so a
     * missing mapper fails here and not later.
     */
    private fun <B : ViewDataBinding> Fragment.binding(): B = checkNotNull(DataBindingUtil.getBinding(requireView()))

    /**
     * Screens.waitFor reports a timeout as false; this turns it into a failed assertion.
     */
    private fun waitFor(cond: () -> Boolean) = assertTrue("timed out", Screens.waitFor(cond = cond))

    @Test
    fun signUpTakesTheSuggestedNameOrAnAvailableOneThenOpensSignIn() {
        val activity = openSignUp()
        val form = activity.shown<SignupFragment>()!!.binding<SignupFragmentSignupBinding>()
        form.qpSignupEmailAddress.type("bea@example.com")
        waitFor { form.edtUserName.text.toString() == "@bea" }
        // A taken name shows the error, an available one the tick.
        form.edtUserName.type("@chloe")
        waitFor { form.txtUserNameError.text == app.getString(R.string.qp_comman_username_already_taken) }
        // A field that keeps the focus is corrected in place.
        form.edtUserName.setText("@bea_moves")
        // The tick marks the name as available, and the hidden progress bar shows that no check is
        // still running.
        waitFor { form.qpSignupRightImage.visibility == android.view.View.VISIBLE && form.qpSignupUserNmaeProgressBar.visibility != android.view.View.VISIBLE }
        form.qpSignupName.type("Bea Stone")
        form.qpSignupPassword.type("bea-pass-1")
        form.qpSignupCheckBox.tap()
        form.qpSignupBtn.tap()

        waitFor { activity.shown<SignInFragment>() != null }
        // The name is stored without the "@" the field shows.
        val user = signIn("bea@example.com", "bea-pass-1").data
        assertEquals("bea@example.com" to "bea_moves", user.email to user.userName)
    }

    @Test
    fun signInStoresTheUserFetchesTheConfigAndOpensHome() {
        val activity = openSignUp(redirectLogin = true)
        val form = activity.shown<SignInFragment>()!!.binding<SignupFragmentSignInBinding>()
        form.qpSignupEmailAddressEdit.type("ana@example.com")
        form.qpSignupPassword.type("wrong-pass")
        form.qpSignupSignIn.tap()
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.qp_signup_email_or_password_incorrect) }

        form.qpSignupPassword.setText("ana-pass-1")
        form.qpSignupSignIn.tap()
        // Home is started through its scheme link, and isFinishing shows the sign-in screen closed
        // itself on the way.
        val home = Screens.nextStarted(app)
        assertEquals(app.getString(R.string.qp_presentation_scheme_home).getRedirectionUri(app), home?.dataString)
        assertTrue(activity.isFinishing)
        // Afterwards the session must hold the signed-in user, a non-empty access token and a
        // fetched config, all read back from storage.
        waitFor { session.inject(TokenStorage::class.java).isLogin }
        assertEquals("ana@example.com", userStorage.userDataInfo?.email)
        assertFalse(session.inject(TokenStorage::class.java).userAccessToken.isNullOrEmpty())
        assertNotNull(session.inject(ConfigStorage::class.java).configResponse)
    }

    @Test
    fun guestSkipOpensHomeWithoutSigningIn() {
        val activity = openSignUp()
        // The guest button skips every form: home opens while TokenStorage stays logged out.
        activity.shown<SignupFragment>()!!.binding<SignupFragmentSignupBinding>().qpSignupGuestToken.tap()
        assertEquals(app.getString(R.string.qp_presentation_scheme_home).getRedirectionUri(app), Screens.nextStarted(app)?.dataString)
        assertTrue(activity.isFinishing)
        assertFalse(session.inject(TokenStorage::class.java).isLogin)
    }

    @Test
    fun closedCommunityValidatesTheEmailBeforeSignIn() {
        // Set before the screen opens, so it starts on the e-mail validation page instead of
        // SignupFragment.
        userStorage.isClosedCommunity = true
        val activity = openSignUp()
        val check = activity.shown<com.qp.signup.fragment.EmailValidationFragment>()!!.binding<SignupFragmentEmailValidationBinding>()
        check.qpSignupEmailAddressEdit.type("nobody@example.com")
        check.qpSignupNext.tap()
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.qp_signup_email_permissions_access_message) }

        check.qpSignupEmailAddressEdit.setText("ana@example.com")
        check.qpSignupNext.tap()
        // A known, active account passes, and sign-in opens with the checked address filled in and
        // locked.
        waitFor { activity.shown<SignInFragment>()?.view != null }
        val signIn = activity.shown<SignInFragment>()!!.binding<SignupFragmentSignInBinding>()
        assertEquals("ana@example.com", signIn.qpSignupEmailAddressEdit.text.toString())
        assertFalse(signIn.qpSignupEmailAddressEdit.isEnabled)
    }

    @Test
    fun forgotPasswordSendsTheResetMailThenReturnsToSignIn() {
        val activity = openSignUp(redirectLogin = true)
        activity.shown<SignInFragment>()!!.binding<SignupFragmentSignInBinding>().qpSignupBtnPassword.tap()
        waitFor { activity.shown<ForgotPasswordFragment>()?.view != null }
        val form = activity.shown<ForgotPasswordFragment>()!!.binding<SignupFragmentForgotPasswordBinding>()
        form.qpSignupEmailAddress.type("nobody@example.com")
        form.qpSignupBtnForgot.tap()
        waitFor { ShadowToast.getTextOfLatestToast() == "No account for this email" }
        assertTrue(activity.shown<Fragment>() is ForgotPasswordFragment)

        form.qpSignupEmailAddress.setText("ana@example.com")
        form.qpSignupBtnForgot.tap()
        waitFor { activity.shown<SignInFragment>() != null }
    }

    @Test
    fun googleAccountWithoutEmailAsksForOneThenSignsInSocially() {
        // A web client id must be set before the tap; without one, as the next test shows, no
        // Google request starts.
        session.inject(ConfigManager::class.java, "config_module").configModel.googleWebClientId = "web-client-1"
        val activity = openSignUp()
        val signUp = activity.shown<SignupFragment>()!!
        signUp.binding<SignupFragmentSignupBinding>().qpSignupGoogle.tap()
        // The Google request the tap started; answering it with receiveResult takes the place of
        // the provider's screen.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(request)
        // The provider answers with an account that carries no e-mail address.
        val account: GoogleSignInAccount = GoogleSignInStandIn.account("g-77", null, "Gil", "Rey")
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, GoogleSignInStandIn.result(account))
        // Clears started intents so that the helper's Screens.nextStarted reads the home intent,
        // not one started earlier.
        shadowOf(app).clearNextStartedActivities()
        answerTheEmailStepThenExpectHome(activity, "gil@example.com", "Gil Rey")
    }

    @Test
    fun googleWithoutAWebClientIdStaysOnSignIn() {
        val activity = openSignUp(redirectLogin = true)
        activity.shown<SignInFragment>()!!.binding<SignupFragmentSignInBinding>().qpSigninGoogle.tap()
        // Without a web client id the tap starts nothing for a result, and sign-in stays on top.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertTrue(activity.shown<Fragment>() is SignInFragment)
    }

    @Test
    fun theEmailStepOfAGoogleSignUpOutlivesRecreation() {
        session.inject(ConfigManager::class.java, "config_module").configModel.googleWebClientId = "web-client-1"
        // Built with Robolectric.buildActivity, not Screens.open, to keep the controller that
        // recreate() needs; screen.get() afterwards returns the rebuilt activity.
        val screen = Robolectric.buildActivity(SignInActivity::class.java, signUpIntent()).setup()
        screen.get().shown<SignupFragment>()!!.binding<SignupFragmentSignupBinding>().qpSignupGoogle.tap()
        val request = shadowOf(screen.get()).nextStartedActivityForResult
        shadowOf(screen.get()).receiveResult(request.intent, Activity.RESULT_OK, GoogleSignInStandIn.result(GoogleSignInStandIn.account("g-78", null, "Gus", "Rey")))
        shadowOf(app).clearNextStartedActivities()
        // The e-mail step must be on screen before the rotation, so it is the state the recreation
        // has to keep.
        waitFor { screen.get().shown<EmailVerifyFragment>()?.view != null }
        // A rotation rebuilds the screen; the request goes on with the typed e-mail.
        screen.recreate()
        answerTheEmailStepThenExpectHome(screen.get(), "gus@example.com", "Gus Rey")
    }

    @Test
    fun facebookAccountWithoutEmailAsksForOneThenSignsInSocially() {
        // The host app's part: its manifest carries the Facebook app id and client token.
        FacebookSdk.setApplicationId("fb-app-1")
        FacebookSdk.setClientToken("fb-client-1")
        FacebookSdk.setAutoLogAppEventsEnabled(false)
        // The app id and client token must be set before sdkInitialize reads them.
        @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(app)
        FacebookGraphStandIn.start().account("fb-501", "Fay", null, "Moss", null).use {
            val activity = openSignUp(redirectLogin = true)
            activity.shown<SignInFragment>()!!.binding<SignupFragmentSignInBinding>().qpSigninFacebook.tap()
            val login = shadowOf(activity).nextStartedActivityForResult
            assertNotNull(login)
            shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, FacebookLoginStandIn.result(login.intent, "fb-501"))
            shadowOf(app).clearNextStartedActivities()
            answerTheEmailStepThenExpectHome(activity, "fay@example.com", "Fay Moss")
        }
    }

    private fun answerTheEmailStepThenExpectHome(activity: FragmentActivity, email: String, fullName: String) {
        waitFor { activity.shown<EmailVerifyFragment>()?.view != null }
        val verify = activity.shown<EmailVerifyFragment>()!!.binding<SignupFragmentEmailVerifyBinding>()
        verify.qpSignupEmailAddress.type(email)
        verify.qpEmailBtnSend.tap()
        val home = Screens.nextStarted(app)
        assertEquals(app.getString(R.string.qp_presentation_scheme_home).getRedirectionUri(app), home?.dataString)
        waitFor { userStorage.userDataInfo?.email == email }
        assertEquals(fullName, userStorage.userDataInfo?.fullName)
    }
}

/** Adds module mappers that the app-level data-binding mapper does not list yet (it merges only the modules in the build). */
fun addModuleMappers(vararg mappers: DataBinderMapper) {
    // sMapper is a static field, so get(null) reads it; the cast throws ClassCastException unless
    // it is a MergedDataBinderMapper, and addMapper extends that shared mapper in place for every
    // later binding.
    val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
    val merged = field.get(null) as MergedDataBinderMapper
    mappers.forEach { merged.addMapper(it) }
}
