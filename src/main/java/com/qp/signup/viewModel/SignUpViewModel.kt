/*
 * Runs sign-up, sign-in, social login, username suggestion and username-availability requests for
 * a screen, and stores session data after them. Each request method builds its own state flow and
 * sets it to Loading. It then starts collecting the matching use case in viewModelScope and
 * returns the flow at once. A private collector turns each ResultFromApi into a Success or Failure
 * state on that flow. The save methods are suspend calls that pass values to storage use cases,
 * and all but saveGustToken finish their write before returning.
 */
package com.qp.signup.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.usecase.profile.IsUserNameAvailableUseCase
import com.app.usecase.profile.SaveBlockUserByIdListUseCase
import com.app.usecase.profile.SaveBlockUserIdListUseCase
import com.app.usecase.profile.SuggestedUserNameUseCase
import com.app.usecase.sign.signIn.SignInUseCase
import com.app.usecase.sign.signup.SignUpUseCase
import com.app.usecase.sign.social.SocialLogInUseCase
import com.app.usecase.user.SaveAccessTokenUseCase
import com.app.usecase.user.SaveGuestTokenUseCase
import com.app.usecase.user.SaveUserDataUseCase
import com.app.usecase.user.SaveUserLoginUseCase
import com.app.usecase.user.SaveUserRefreshTokenUseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.entities.profile.SuggestedUseName
import com.qp.domain.entities.profile.UserDataInfo
import com.qp.domain.entities.profile.checkUserNameAvailable.IsUserNameAvailable
import com.qp.domain.entities.signin.SignInInfo
import com.qp.domain.entities.signin.SignInReq
import com.qp.domain.entities.signin.SignInResponse
import com.qp.domain.entities.signup.SignUpRequest
import com.qp.domain.entities.sociallogin.SocialLogInReq
import com.qp.presentation.viewstate.IsUserNameAvailableViewState
import com.qp.presentation.viewstate.SuggestedUserNameViewState
import com.qp.signup.viewState.SignInViewState
import com.qp.signup.viewState.SignUpViewState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * All collaborators come in through the constructor, and the view model keeps no state between
 * calls, so two requests never share a flow.
 */
class SignUpViewModel(
    private val signUpUseCase: SignUpUseCase,
    private val signInUseCase: SignInUseCase,
    private val saveGuestTokenUseCase: SaveGuestTokenUseCase,
    private val saveUserDataUseCase: SaveUserDataUseCase,
    private val socialLogInUseCase: SocialLogInUseCase,
    private val saveAccessTokenUseCase: SaveAccessTokenUseCase,
    private val saveUserLoginUseCase: SaveUserLoginUseCase,
    private val saveBlockUserByIdListUseCase: SaveBlockUserByIdListUseCase,
    private val saveBlockUserIdListUseCase: SaveBlockUserIdListUseCase,
    private val suggestedUserNameUseCase: SuggestedUserNameUseCase,
    private val isUserNameAvailableUseCase: IsUserNameAvailableUseCase,
    private val saveUserRefreshTokenUseCase: SaveUserRefreshTokenUseCase
) : ViewModel() {

     /**
      * Returns a new flow for each call. It reads Loading as soon as it is returned, then holds
      * the latest result. A StateFlow keeps only its current value, so an observer that subscribes
      * after the reply sees only Success or Failure.
      */
     fun signUp(signUpReq: SignUpRequest): MutableStateFlow<SignUpViewState> {
        val eventFlow =
            MutableStateFlow<SignUpViewState>(SignUpViewState.Initial)
        eventFlow.value = SignUpViewState.Loading
        // Collection stops if viewModelScope is cancelled when the view model is cleared, which
        // leaves the flow at Loading if no result has arrived.
        viewModelScope.launch {
            signUpUseCase.execute(signUpReq)
                .collect(SignUpCollector(eventFlow))
        }
        return eventFlow
    }

    /**
     * Follows the same pattern as signUp, with SignInCollector mapping the sign-in response into
     * SignInViewState.
     */
    fun login(signInReq: SignInReq): MutableStateFlow<SignInViewState> {
        val eventFlow =
            MutableStateFlow<SignInViewState>(SignInViewState.Initial)
        eventFlow.value = SignInViewState.Loading
        viewModelScope.launch {
            signInUseCase.execute(signInReq)
                .collect(SignInCollector(eventFlow))
        }
        return eventFlow
    }

    /**
     * Shares SignInViewState with login, so a screen can handle both sign-in paths with one
     * observer.
     */
    fun socialLogin(socialLogin: SocialLogInReq): MutableStateFlow<SignInViewState> {
        val eventFlow =
            MutableStateFlow<SignInViewState>(SignInViewState.Initial)
        eventFlow.value = SignInViewState.Loading
        viewModelScope.launch {
            socialLogInUseCase.execute(socialLogin)
                .collect(SocialLogInCollector(eventFlow))
        }
        return eventFlow
    }

    /**
     * Passes the email unchanged to the use case, and the suggestion or error arrives on the
     * returned flow.
     */
    fun getSuggestedName(email : String): MutableStateFlow<SuggestedUserNameViewState> {
        val eventFlow =
            MutableStateFlow<SuggestedUserNameViewState>(SuggestedUserNameViewState.Initial)
        eventFlow.value = SuggestedUserNameViewState.Loading
        viewModelScope.launch {
            suggestedUserNameUseCase.execute(email)
                .collect(SuggestedNameCollector(eventFlow))
        }
        return eventFlow
    }


    /**
     * Each call starts an independent request with its own flow, and earlier requests keep
     * running. A caller that checks on every typed keyword must observe only the newest flow, or a
     * slower earlier reply could be shown.
     */
    fun checkUsrName(keyword: String): MutableStateFlow<IsUserNameAvailableViewState> {
        val eventFlow =
            MutableStateFlow<IsUserNameAvailableViewState>(IsUserNameAvailableViewState.Initial)
        eventFlow.value = IsUserNameAvailableViewState.Loading
        viewModelScope.launch {
            isUserNameAvailableUseCase.execute(keyword)
                .collect(CheckUserNameCollector(eventFlow))
        }
        return eventFlow
    }


    /**
     * Copies the sign-in fields into UserDataInfo by position, passing true as the sixth argument
     * and isSocialLogIn as the seventh, so this order must match the UserDataInfo constructor.
     */
    suspend fun saveUserDetails(signInInfo: SignInInfo, isSocialLogIn: Boolean){
        val userDataInfo = UserDataInfo(
            signInInfo.userid,
            signInInfo.fullName,
            signInInfo.userName,
            signInInfo.email,
            signInInfo.profileImageUrl,
            true,
            isSocialLogIn
        )
        // run is an inline scope function, not a coroutine builder, so the save runs in the
        // caller's coroutine and this function returns only after it finishes.
        viewModelScope.run {
            saveUserDataUseCase.execute(userDataInfo)
        }
    }


    /**
     * Stores a UserDataInfo built only from its constructor defaults, through the same use case as
     * the sign-in variant.
     */
    suspend fun saveUserDetails(){
        val userDataInfo = UserDataInfo()
        viewModelScope.run {
            saveUserDataUseCase.execute(userDataInfo)
        }
    }

    suspend fun saveGustToken(token: String){
        // Unlike the other save methods, this launches a separate coroutine, so it returns before
        // the token is written and a read made right after may not see it.
        viewModelScope.launch {
            saveGuestTokenUseCase.execute(token)
        }
    }

    /**
     * Each emission replaces the flow's value, so if the use case emits more than once, only the
     * latest result remains.
     */
    private class CheckUserNameCollector(
        private val flow: MutableStateFlow<IsUserNameAvailableViewState>
    ) :

        FlowCollector<ResultFromApi<IsUserNameAvailable>> {
        override suspend fun emit(value: ResultFromApi<IsUserNameAvailable>) {
            when (value) {
                is ResultFromApi.Success -> flow.value =
                    IsUserNameAvailableViewState.Success(value.value)
                is ResultFromApi.Failure -> flow.value =
                    IsUserNameAvailableViewState.Failure(value.exception)
            }
        }
    }

    /**
     * Failure carries the exception unchanged, so the screen decides how to report it.
     */
    private class SuggestedNameCollector(
        private val flow: MutableStateFlow<SuggestedUserNameViewState>
    ) :

        FlowCollector<ResultFromApi<SuggestedUseName>> {
        override suspend fun emit(value: ResultFromApi<SuggestedUseName>) {
            when (value) {
                is ResultFromApi.Success -> flow.value =
                    SuggestedUserNameViewState.Success(value.value)
                is ResultFromApi.Failure -> flow.value =
                    SuggestedUserNameViewState.Failure(value.exception)
            }
        }
    }

    /**
     * Used by login, and maps results the same way as SocialLogInCollector.
     */
    private class SignInCollector(
        private val flow: MutableStateFlow<SignInViewState>
    ) :
        FlowCollector<ResultFromApi<SignInResponse>> {
        override suspend fun emit(value: ResultFromApi<SignInResponse>) {
            when (value) {
                is ResultFromApi.Success -> flow.value = SignInViewState.Success(value.value)
                is ResultFromApi.Failure -> flow.value = SignInViewState.Failure(value.exception)
            }
        }
    }

    /**
     * A successful sign-up yields only a BaseResponse, which is wrapped unchanged in
     * SignUpViewState.Success.
     */
    private class SignUpCollector(
        private val flow: MutableStateFlow<SignUpViewState>
    ) :
        FlowCollector<ResultFromApi<BaseResponse>> {
        override suspend fun emit(value: ResultFromApi<BaseResponse>) {
            when (value) {
                is ResultFromApi.Success -> flow.value = SignUpViewState.Success(value.value)
                is ResultFromApi.Failure -> flow.value = SignUpViewState.Failure(value.exception)
            }
        }
    }

    private class SocialLogInCollector(
        private val flow: MutableStateFlow<SignInViewState>
    ) :
        FlowCollector<ResultFromApi<SignInResponse>> {
        override suspend fun emit(value: ResultFromApi<SignInResponse>) {
            when (value) {
                is ResultFromApi.Success -> flow.value = SignInViewState.Success(value.value)
                is ResultFromApi.Failure -> flow.value = SignInViewState.Failure(value.exception)
            }
        }
    }

    /**
     * Like the other run-based saves, this suspends until the access token is stored.
     */
    suspend fun saveAccessToken(token: String) {
        viewModelScope.run {
            saveAccessTokenUseCase.execute(token)
        }
    }


    /**
     * Stores the login flag, and the caller waits for the write like the other saves.
     */
    suspend fun saveLogin( isLogin: Boolean) {
        viewModelScope.run {
            saveUserLoginUseCase.execute(isLogin)
        }
    }

    /**
     * Passes the id list through unchanged, with no filtering or removal of duplicates here.
     */
    suspend fun saveBlockByUser(blockedByUserIds: List<String>) {
        viewModelScope.run {
            saveBlockUserByIdListUseCase.execute(blockedByUserIds)
        }
    }

    /**
     * Kept separate from saveBlockByUser because each list goes to its own use case.
     */
    suspend fun saveBlockedUser(blockedUserList: List<String>) {
        viewModelScope.run {
            saveBlockUserIdListUseCase.execute(blockedUserList)
        }
    }

    /**
     * Stores the refresh token through its own use case, separate from saveAccessToken, so both
     * must be called to store a full token pair.
     */
    suspend fun saveUserRefreshToken(token: String) {
        viewModelScope.run {
            saveUserRefreshTokenUseCase.execute(token)
        }
    }

}
