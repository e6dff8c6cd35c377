/*
 * Checks the account calls of UserAuthenticationInteractor: sign-in, sign-up, social login,
 * forgotten password, password change and account deletion. Success is judged by the result's
 * status code, failure by the HttpException status: 400 for a wrong password and 404 once the
 * account is deleted. TokenStorage is read after the calls to see whether a user is signed in and
 * which token is kept.
 */
package com.app.usecase.sign.signIn

import com.app.usecase.BackendSession
import com.app.usecase.callback
import com.qp.data.network.response.HttpException
import com.qp.data.network.status.HttpStatus
import com.qp.data.persistence.auth.TokenStorage
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.entities.forgotPassword.ForgotPasswordInfo
import com.qp.domain.entities.forgotPassword.ForgotPasswordRequest
import com.qp.domain.entities.profile.ChangePasswordReqDto
import com.qp.domain.entities.profile.CommonResponse
import com.qp.domain.entities.profile.DeleteResponse
import com.qp.domain.entities.signin.SignInReq
import com.qp.domain.entities.signin.SignInResponse
import com.qp.domain.entities.signup.SignUpRequest
import com.qp.domain.entities.sociallogin.SocialLogInReq
import com.qp.domain.entities.validationEmail.ValidationEmailRequest
import com.qp.domain.entities.validationEmail.ValidationEmailResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The account calls of UserAuthenticationInteractor against the backend stand-in (seed user ana). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class UserAuthenticationInteractorTest {

    private val session = BackendSession()
    private val interactor = UserAuthenticationInteractor()
    /**
     * Read after the interactor's calls to see the signed-in flag and the stored access token.
     */
    private val tokens = session.inject(TokenStorage::class.java)

    @After
    fun close() = session.close()

    /**
     * Signs in through the interactor under test with a fixed device id and type, and returns the
     * error and result pair.
     */
    private fun signIn(email: String, password: String) = callback<SignInResponse> {
        interactor.authenticateUser(SignInReq(password = password, email = email, deviceId = "device-1", deviceType = "android"), it)
    }

    @Test
    fun signInStoresTheUserAndItsTokenAndAWrongPasswordIsRefused() {
        val (error, response) = signIn("ana@example.com", "ana-pass-1")
        assertNull(error)
        // A successful sign-in is answered with DATA_FOUND.
        assertEquals(HttpStatus.DATA_FOUND.value, response!!.statusCode)
        assertEquals("ana", response.data.userName)
        assertEquals(true, response.data.creator)
        assertTrue(tokens.isLogin)
        // The kept access token is the one from the sign-in answer.
        assertEquals(response.data.token, tokens.userAccessToken)
        assertEquals("ana@example.com", session.inject(UserStorage::class.java).userDataInfo?.email)

        // logout clears the signed-in flag.
        interactor.logout()
        assertFalse(tokens.isLogin)

        // A wrong password gives no result, only an HttpException with status 400.
        val (refused, none) = signIn("ana@example.com", "not-her-password")
        assertNull(none)
        assertEquals(400, (refused as HttpException).statusCode)
    }

    @Test
    fun signUpThenTheEmailIsKnownAndItsOwnerCanSignIn() {
        val (error, created) = callback<BaseResponse> {
            // Arguments are positional; the last one, "zoe", is the user name that the sign-in at
            // the end expects.
            interactor.registerUser(SignUpRequest("new-pass-1", "zoe@example.com", "Zoe Roy", "device-1", "android", "free", true, "zoe"), it)
        }
        assertNull(error)
        assertEquals(HttpStatus.SIGNUP_SUCCESS.value, created!!.statusCode)

        val (_, check) = callback<ValidationEmailResponse> {
            interactor.validationEmail(ValidationEmailRequest("zoe@example.com"), it)
        }
        // The new email is reported as having an account.
        assertTrue(check!!.result.accountCreated)
        assertEquals("zoe", signIn("zoe@example.com", "new-pass-1").second!!.data.userName)
    }

    @Test
    fun socialLoginSignsTheProviderUserIn() {
        val (error, response) = callback<SignInResponse> {
            // kim never signed up in this test, yet the call answers with kim's email and leaves a
            // user signed in.
            interactor.socialLogin(
                SocialLogInReq("kim@example.com", "Kim Park", "fb-77", "kim", "", "device-1", "android", "facebook", "login", true), it
            )
        }
        assertNull(error)
        assertEquals("kim@example.com", response!!.data.email)
        assertTrue(tokens.isLogin)
    }

    @Test
    fun forgotPasswordIsSentForAKnownEmail() {
        val (error, info) = callback<ForgotPasswordInfo> {
            interactor.forgotPassword(ForgotPasswordRequest("ana@example.com"), it)
        }
        assertNull(error)
        // A known email is answered with DATA_FOUND.
        assertEquals(HttpStatus.DATA_FOUND.value, info!!.statusCode)
    }

    @Test
    fun changePasswordThenOnlyTheNewOneSignsIn() {
        // Signed in first, with the old password that the change request repeats.
        signIn("ana@example.com", "ana-pass-1")
        val (error, changed) = callback<CommonResponse> {
            interactor.changePassword(ChangePasswordReqDto(newPassword = "ana-pass-2", oldPassword = "ana-pass-1"), it)
        }
        assertNull(error)
        assertEquals(HttpStatus.DATA_FOUND.value, changed!!.statusCode)
        // After the change, the old password is refused with 400, like any wrong password.
        assertEquals(400, (signIn("ana@example.com", "ana-pass-1").first as HttpException).statusCode)
        assertEquals("ana", signIn("ana@example.com", "ana-pass-2").second!!.data.userName)
    }

    @Test
    fun deleteAccountSignsOutAndTheAccountIsGone() {
        signIn("ana@example.com", "ana-pass-1")
        // deleteUserAccount is called with no arguments and acts on the signed-in user.
        val (error, deleted) = callback<DeleteResponse> { interactor.deleteUserAccount(it) }
        assertNull(error)
        assertTrue(deleted!!.success)
        // The delete clears the signed-in flag without any call to logout.
        assertFalse(tokens.isLogin)
        // 404 rather than 400: the account is gone, not just given a wrong password.
        assertEquals(404, (signIn("ana@example.com", "ana-pass-1").first as HttpException).statusCode)
    }
}
