/*
 * Signs in, opens ProfileActivity on the settings page through settings(), taps into one sub-page
 * found with page<...>() and checks the result on screen or in state read back afterwards: the
 * backend through fresh sign-in attempts, or UserStorage. Pages and dialogs appear only as waitFor
 * advances the paused main looper, so each step waits for its fragment or dialog before touching
 * it. Dialogs are looked up by the fragment tag "TAG" in the activity's support fragment manager.
 */
package com.qp.profile

import android.content.pm.PackageInfo
import android.content.res.Resources
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import com.app.usecase.callback
import com.app.usecase.sign.signIn.UserAuthenticationInteractor
import com.app.usecase.signIn
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.signin.SignInReq
import com.qp.domain.entities.signin.SignInResponse
import com.qp.profile.databinding.ProfileChangePasswordFragmentBinding
import com.qp.tap
import com.qp.type
import com.qp.profile.databinding.ProfileForgotPasswordFragmentBinding
import com.qp.profile.databinding.ProfileSettingsFragmentBinding
import com.qp.profile.fragment.ChangePasswordFragment
import com.qp.profile.fragment.ForgotPasswordFragment
import com.qp.profile.fragment.LinkedAccountsFragment
import com.qp.profile.fragment.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.util.ReflectionHelpers

/** The settings hub of the own profile (my_profile_to=more) and each page it opens. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class ProfileSettingsTest : ProfileScreenTest() {

    /**
     * Signs in first, so the profile opened with my_profile_to "more" belongs to the session's
     * user and lands on SettingsFragment; the binding is read only after page() has seen that
     * fragment's view.
     */
    private fun settings(): Pair<ProfileActivity, ProfileSettingsFragmentBinding> {
        val user = signIn()
        val activity = open(user.data.userid, "more")
        return activity to binding(page<SettingsFragment>(activity))
    }

    /**
     * Tries a fresh sign-in with the given credentials outside the screens and returns the first
     * of the pair that callback gives; the tests read null as an accepted password and non-null as
     * a refused one. The fixed device id and type only fill the request.
     */
    private fun signInError(email: String, password: String): Throwable? = callback<SignInResponse> {
        UserAuthenticationInteractor().authenticateUser(SignInReq(password = password, email = email, deviceId = "device-1", deviceType = "android"), it)
    }.first

    @Test
    fun changePasswordReplacesThePasswordOnTheBackend() {
        val (activity, settings) = settings()
        settings.layChangePassword.tap()
        val form = binding<ProfileChangePasswordFragmentBinding>(page<ChangePasswordFragment>(activity))
        // The new password and its confirmation differ on purpose (ana-pass-2 against ana-pass-3),
        // so the first save must be refused on the screen.
        form.edtCurrentPassword.type("ana-pass-1")
        form.edtNewPassword.type("ana-pass-2")
        form.edtConfirmPassword.type("ana-pass-3")
        form.txtSave.tap()
        // A confirmation that differs is told under its field, and nothing is sent.
        assertTrue(form.txtConfirmPassError.run { isShown && width > 0 && height > 0 })
        assertEquals(activity.getString(R.string.qp_profile_new_confirm_password_not_match), form.txtConfirmPassError.text.toString())
        // No dialog tagged "TAG" yet, the dialog the second save waits for, so the mismatch
        // stopped before that point.
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("TAG"))
        form.edtConfirmPassword.type("ana-pass-2")
        form.txtSave.tap()
        waitFor { activity.supportFragmentManager.findFragmentByTag("TAG") != null }
        // Read back from the backend: the new password signs in and the old one is refused, which
        // shows the change was stored and not only accepted by the form.
        assertEquals(null, signInError("ana@example.com", "ana-pass-2"))
        assertNotNull(signInError("ana@example.com", "ana-pass-1"))
    }

    @Test
    fun forgotPasswordFromChangePasswordAsksTheBackendForAResetMail() {
        val (activity, settings) = settings()
        settings.layChangePassword.tap()
        val link = binding<ProfileChangePasswordFragmentBinding>(page<ChangePasswordFragment>(activity)).txtForgotPassword
        (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).single().onClick(link)
        val form = binding<ProfileForgotPasswordFragmentBinding>(page<ForgotPasswordFragment>(activity))
        form.edtEmail.type("ana@example.com")
        form.txtSend.tap()
        // The reset request is answered in a dialog tagged "TAG"; its view exists only some time
        // after the fragment is added, hence the second wait.
        waitFor { activity.supportFragmentManager.findFragmentByTag("TAG") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("TAG") as DialogFragment
        waitFor { dialog.view != null }
        // The server's status message of a sent reset mail.
        assertTrue(texts(dialog.requireView()).contains("Success"))
    }

    @Test
    fun forgotPasswordLinkIsFoundInALabelWordedOtherwise() {
        val (activity, settings) = settings()
        // A label as a translation gives it: shorter, the link's words elsewhere.
        val res = activity.resources
        // Swaps the activity's Resources through its mResources field before the change-password
        // page is built, so that page reads this label for the one id and everything else
        // unchanged.
        ReflectionHelpers.setField(activity, "mResources", object : Resources(res.assets, res.displayMetrics, res.configuration) {
            override fun getText(id: Int): CharSequence = if (id == R.string.qp_changePass_view_label_title) "Reset it here if you lost it." else super.getText(id)
        })
        settings.layChangePassword.tap()
        val text = binding<ProfileChangePasswordFragmentBinding>(page<ChangePasswordFragment>(activity)).txtForgotPassword.text as Spanned
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        // The override reads "Reset it here if you lost it." (29 characters); "Reset it here"
        // occurs only at characters 0 to 13, so the link must cover just those words.
        assertEquals("Reset it here", text.substring(text.getSpanStart(link), text.getSpanEnd(link)))
    }

    @Test
    fun linkedAccountsTurnsOnInstagramPostingWhenInstagramIsInstalled() {
        val (activity, settings) = settings()
        // Installed before Linked Accounts opens, so the page finds the Instagram package present
        // when its section is tapped.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.instagram.android" })
        settings.layLinkAccount.tap()
        page<LinkedAccountsFragment>(activity).requireView().findViewById<View>(R.id.qp_profile_insta_section)!!.tap()
        assertTrue(session.inject(UserStorage::class.java).isInstaPost)
    }

    @Test
    fun linkedAccountsUnlinksInstagramAfterTheConfirmation() {
        val (activity, settings) = settings()
        // Instagram posting was turned on before.
        val storage = session.inject(UserStorage::class.java)
        // Set before the page opens, so the checkbox starts checked, as the next assertion
        // requires.
        storage.isInstaPost = true
        settings.layLinkAccount.tap()
        val box = page<LinkedAccountsFragment>(activity).requireView().findViewById<CheckBox>(R.id.qp_profile_insta_checkbox)!!
        assertTrue(box.isChecked)
        box.tap()
        waitFor { activity.supportFragmentManager.findFragmentByTag("TAG") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("TAG") as DialogFragment
        waitFor { dialog.view != null }
        // The confirm button belongs to the presentation module's dialog layout, hence that
        // module's R.
        dialog.requireView().findViewById<View>(com.qp.presentation.R.id.buttonPositive)!!.tap()
        waitFor { !storage.isInstaPost }
        // After the unlink the checkbox is hidden, not just unchecked.
        assertEquals(View.GONE, box.visibility)
    }

}
