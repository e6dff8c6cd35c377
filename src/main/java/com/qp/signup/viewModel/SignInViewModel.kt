/*
 * Drives the sign-in screen by starting password, social and config requests and exposing each
 * outcome as its own state flow, then stores the signed-in session through separate save calls.
 * Each request method builds a fresh MutableStateFlow and hands it to a collector that maps API
 * results to view states. It returns the flow at once while collection runs in viewModelScope. The
 * caller runs the save methods after a successful sign-in, in whatever order it needs.
 */
package com.qp.signup.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.usecase.feed.config.ConfigUseCase
import com.app.usecase.profile.SaveBlockUserByIdListUseCase
import com.app.usecase.profile.SaveBlockUserIdListUseCase
import com.app.usecase.sign.signIn.SignInUseCase
import com.app.usecase.sign.social.SocialLogInUseCase
import com.app.usecase.user.SaveAccessTokenUseCase
import com.app.usecase.user.SaveUserDataUseCase
import com.app.usecase.user.SaveUserLoginUseCase
import com.app.usecase.user.SaveUserRefreshTokenUseCase
import com.qp.domain.entities.profile.UserDataInfo
import com.qp.domain.entities.signin.SignInInfo
import com.qp.domain.entities.signin.SignInReq
import com.qp.domain.entities.sociallogin.SocialLogInReq
import com.qp.signup.viewState.SignInViewState
import com.qp.validation.ConfigViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SignInViewModel(
    private val signInUseCase: SignInUseCase,
    private val saveAccessTokenUseCase: SaveAccessTokenUseCase,
    private val saveUserDataUseCase: SaveUserDataUseCase,
    private val socialLogInUseCase: SocialLogInUseCase,
    private val saveUserLoginUseCase: SaveUserLoginUseCase,
    private val saveBlockUserByIdListUseCase: SaveBlockUserByIdListUseCase,
    private val saveBlockUserIdListUseCase: SaveBlockUserIdListUseCase,
    private val configUseCase: ConfigUseCase,
    private val saveUserRefreshTokenUseCase: SaveUserRefreshTokenUseCase,
) : ViewModel() {

    /**
     * Loading is set before the flow is returned, so a subscriber sees Loading first and then the
     * Success or Failure written by SignInStateCollector. Every call returns a new flow, and
     * earlier requests keep running.
     */
    fun qpLogin(signInReq: SignInReq): MutableStateFlow<SignInViewState> {
        val state = MutableStateFlow<SignInViewState>(SignInViewState.Initial)
        state.value = SignInViewState.Loading
        viewModelScope.launch {
            // Collection is tied to viewModelScope, so it is cancelled when the ViewModel is
            // cleared and the flow keeps its last value.
            signInUseCase.execute(signInReq).collect(SignInStateCollector(state))
        }
        return state
    }

    /**
     * This follows the same pattern as qpLogin, but its results also land in SignInViewState, so
     * the screen handles both sign-in paths alike.
     */
    fun socialLogin(socialLogin: SocialLogInReq): MutableStateFlow<SignInViewState> {
        val state = MutableStateFlow<SignInViewState>(SignInViewState.Initial)
        state.value = SignInViewState.Loading
        viewModelScope.launch {
            socialLogInUseCase.execute(socialLogin).collect(SocialLogInStateCollector(state))
        }
        return state
    }

    fun getConfigData(): MutableStateFlow<ConfigViewState> {
        val state = MutableStateFlow<ConfigViewState>(ConfigViewState.Initial)
        state.value = ConfigViewState.Loading
        viewModelScope.launch {
            configUseCase.execute("").collect(ConfigStateCollector(state))
        }
        return state
    }

    /**
     * run only makes viewModelScope the receiver and starts no coroutine, so the use case runs in
     * the caller's coroutine and this call suspends until it ends, as do the save methods below.
     */
    suspend fun saveBlockByUser(blockedByUserIds: List<String>) {
        viewModelScope.run { saveBlockUserByIdListUseCase.execute(blockedByUserIds) }
    }

    suspend fun saveBlockedUser(blockedUserList: List<String>) {
        viewModelScope.run { saveBlockUserIdListUseCase.execute(blockedUserList) }
    }

    suspend fun saveLogin(isLogin: Boolean) {
        viewModelScope.run { saveUserLoginUseCase.execute(isLogin) }
    }

    suspend fun saveAccessToken(token: String) {
        viewModelScope.run { saveAccessTokenUseCase.execute(token) }
    }

    suspend fun saveUserRefreshToken(token: String) {
        viewModelScope.run { saveUserRefreshTokenUseCase.execute(token) }
    }

    suspend fun saveUserDetails(
        signInInfo: SignInInfo,
        isSocialLogIn: Boolean
    ) {
        // isUserLoggedIn is always true here, while isSocialLogIn comes from the caller.
        val userDataInfo = UserDataInfo(
            userId = signInInfo.userid,
            fullName = signInInfo.fullName,
            userName = signInInfo.userName,
            email = signInInfo.email,
            profileImageUrl = signInInfo.profileImageUrl,
            isUserLoggedIn = true,
            isSocialLogIn = isSocialLogIn
        )

        viewModelScope.run { saveUserDataUseCase.execute(userDataInfo) }
    }
}
