/*
 * Connects a UI layer to user validation, configuration and session-storage use cases. The request
 * methods each build a fresh state flow, set it to Loading, and launch a coroutine in
 * viewModelScope that turns every ResultFromApi from the use case into Success or Failure. The
 * save and clear methods each write one value through a single use case. The suspend versions run
 * inside the caller's coroutine, while the plain versions wrap the same call in runBlocking and
 * hold the calling thread until the write returns. The class keeps no state of its own beyond the
 * injected use cases, and every state flow is created per call, so a caller must keep the
 * reference it gets back.
 */
package com.qp.validation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.usecase.feed.ClientTokenVerifyUseCase
import com.app.usecase.feed.MetaIdsUseCase
import com.app.usecase.feed.config.ConfigUseCase
import com.app.usecase.feed.database.AvailableReadUseCase
import com.app.usecase.profile.ClearDraftVideosUseCase
import com.app.usecase.profile.SaveBlockUserByIdListUseCase
import com.app.usecase.profile.SaveBlockUserIdListUseCase
import com.app.usecase.user.SaveAccessTokenUseCase
import com.app.usecase.user.SaveClientIdUseCase
import com.app.usecase.user.SaveCountryUseCase
import com.app.usecase.user.SaveGuestTokenUseCase
import com.app.usecase.user.SaveLanguageUseCase
import com.app.usecase.user.SaveProjectIdentifierUseCase
import com.app.usecase.user.SaveRefreshTokenUseCase
import com.app.usecase.user.SaveUserDataUseCase
import com.app.usecase.user.SaveUserLoginUseCase
import com.app.usecase.user.SaveUserRefreshTokenUseCase
import com.app.usecase.userverification.SdkInitializationTimeUseCase
import com.app.usecase.userverification.UserValidationUseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.ClientTokenVerifyReq
import com.qp.domain.entities.feed.MetaIdsReqDto
import com.qp.domain.entities.profile.UserDataInfo
import com.qp.domain.entities.userValidation.UserValidationRequest
import com.qp.validation.ClientTokenVerifyViewState
import com.qp.validation.ConfigViewState
import com.qp.validation.MetaIdsViewState
import com.qp.validation.ValidateUserViewState

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect

/**
 * Every constructor parameter is a public property used by a fixed group of methods.
 * saveUserDataUseCase, saveBlockUserByIdListUseCase and saveBlockUserIdListUseCase are each shared
 * by a method that saves a value and one that resets it.
 */
class ValidationViewModel(
    val userValidationUseCase: UserValidationUseCase,
    val saveGuestTokenUseCase: SaveGuestTokenUseCase,
    val saveRefreshTokenUseCase: SaveRefreshTokenUseCase,
    val saveAccessTokenUseCase: SaveAccessTokenUseCase,
    val saveUserLoginUseCase: SaveUserLoginUseCase,
    val saveUserDataUseCase: SaveUserDataUseCase,
    val configUseCase: ConfigUseCase,
    val saveClientIdUseCase: SaveClientIdUseCase,
    val saveUserRefreshTokenUseCase: SaveUserRefreshTokenUseCase,
    val clearDraftVideosUseCase: ClearDraftVideosUseCase,
    val saveBlockUserByIdListUseCase: SaveBlockUserByIdListUseCase,
    val saveBlockUserIdListUseCase: SaveBlockUserIdListUseCase,
    val metaIdsUseCase: MetaIdsUseCase,
    val availableReadUseCase: AvailableReadUseCase,
    val sdkInitializationTimeUseCase: SdkInitializationTimeUseCase,
    val saveProjectIdentifierUseCase: SaveProjectIdentifierUseCase,
    val saveCountryUseCase: SaveCountryUseCase,
    val saveLanguageUseCase: SaveLanguageUseCase,
    val clientTokenVerifyUseCase: ClientTokenVerifyUseCase

) : ViewModel() {

    /**
     * Returns immediately with a flow that later receives the outcome; each call starts an
     * independent request and flow, so repeated calls do not share results.
     */
    fun validateUser(request: UserValidationRequest): MutableStateFlow<ValidateUserViewState> {
        val validateUserStatus: MutableStateFlow<ValidateUserViewState> =
            MutableStateFlow(ValidateUserViewState.Initial)
        // Set before the flow is returned, so a collector first sees Loading; Initial is replaced
        // before any caller can observe it.
        validateUserStatus.value = ValidateUserViewState.Loading

        // The coroutine belongs to viewModelScope, so collection stops when the ViewModel is
        // cleared, even if the use case flow has not finished.
        viewModelScope.launch {
            // Each emitted result overwrites the state; if the use case emitted Success and then
            // Failure, collectors would end on Failure.
            userValidationUseCase.execute(request)
                .collect { api ->
                    when (api) {
                        is ResultFromApi.Success -> {
                            validateUserStatus.value =
                                ValidateUserViewState.Success(api.value)
                        }

                        is ResultFromApi.Failure -> {
                            validateUserStatus.value =
                                ValidateUserViewState.Failure(api.exception)
                        }
                    }
                }
        }
        return validateUserStatus
    }

    suspend fun saveGuestToken(gustToken: String) {
        // apply only runs the block with viewModelScope as receiver and starts no coroutine, so
        // execute runs in the caller's coroutine and this function returns when the write
        // finishes.
        viewModelScope.apply {
            saveGuestTokenUseCase.execute(gustToken)
        }
    }

    suspend fun saveRefreshAccessToken(refreshAccessToken: String) {
        viewModelScope.apply {
            saveRefreshTokenUseCase.execute(refreshAccessToken)
        }
    }

    fun saveAccessToken(token: String) {
        // runBlocking blocks the current thread until execute returns, so on the main thread the
        // UI waits for the write.
        runBlocking {
            viewModelScope.apply {
                saveAccessTokenUseCase.execute(token)
            }
        }
    }

    fun saveLogin(isLoggedIn: Boolean) {
        runBlocking {
            viewModelScope.apply {
                saveUserLoginUseCase.execute(isLoggedIn)
            }
        }
    }

    /**
     * Stores the given sign-in data through the same use case that removeUserDetails and logout
     * use to reset it.
     */
    fun saveUserDetails(signInInfo: UserDataInfo) {
        runBlocking {
            viewModelScope.apply {
                saveUserDataUseCase.execute(signInInfo)
            }
        }
    }

    fun clearDraftPost(){
        runBlocking {
            viewModelScope.apply {
                clearDraftVideosUseCase.execute()
            }
        }
    }

    /**
     * Replaces the stored user data with a default-constructed UserDataInfo rather than deleting
     * an entry.
     */
    fun removeUserDetails() {
        runBlocking {
            viewModelScope.apply {
                saveUserDataUseCase.execute(UserDataInfo())
            }
        }
    }

    /**
     * Two blocking writes in sequence: the login flag is set to false first, then the user data is
     * reset, so the flag is already false by the time the data is replaced.
     */
    fun logout() {
        saveLogin(false)
        runBlocking {
            viewModelScope.apply {
                saveUserDataUseCase.execute(UserDataInfo())
            }
        }
    }

    /**
     * Follows the same Initial, Loading, then Success or Failure pattern as validateUser, but
     * always passes the same fixed argument to the config use case.
     */
    fun getConfigData(): MutableStateFlow<ConfigViewState> {
        val configStatus: MutableStateFlow<ConfigViewState> =
            MutableStateFlow(ConfigViewState.Initial)
        configStatus.value = ConfigViewState.Loading
        viewModelScope.launch {
            configUseCase.execute("")
                .collect { api ->
                    when (api) {
                        is ResultFromApi.Success -> {
                            configStatus.value =
                                ConfigViewState.Success(api.value)
                        }

                        is ResultFromApi.Failure -> {
                            configStatus.value =
                                ConfigViewState.Failure(api.exception)
                        }
                    }
                }
        }
        return configStatus
    }

    /**
     * Runs in the caller's coroutine like saveGuestToken, with no blocking.
     */
    suspend fun saveClientId(clientId: String) {
        viewModelScope.apply {
            saveClientIdUseCase.execute(clientId)
        }
    }

    fun saveUserRefreshToken(token: String) {

    }

    /**
     * Writes an empty string through the refresh-token use case, blocking until it is stored.
     */
    fun clearUserRefreshToken(){
        runBlocking {
            viewModelScope.apply {
                saveUserRefreshTokenUseCase.execute("")
            }
        }
    }

    /**
     * The list is handed to the use case as given; an empty list stores the same value as
     * removeBlockByUser.
     */
    suspend fun saveBlockByUser(blockedByUserIds: List<String>) {
        viewModelScope.apply {
            saveBlockUserByIdListUseCase.execute(blockedByUserIds)
        }
    }

    /**
     * Stores an empty list through the blocked-by-user use case, blocking the thread until it
     * returns.
     */
    fun removeBlockByUser(){
        runBlocking {
            viewModelScope.apply {
                saveBlockUserByIdListUseCase.execute(emptyList())
            }
        }
    }

    /**
     * Resets the blocked-user list to empty, independently of the blocked-by-user list cleared in
     * removeBlockByUser.
     */
    fun removeBlockedUser(){
        runBlocking {
            viewModelScope.apply {
                saveBlockUserIdListUseCase.execute(emptyList())
            }
        }
    }

    suspend fun saveBlockedUser(blockedUserList: List<String>) {
        viewModelScope.apply {
            saveBlockUserIdListUseCase.execute(blockedUserList)
        }
    }

    /**
     * Same launch-and-collect pattern as validateUser, keyed by the given request, with a new
     * state flow per call.
     */
    fun getMetaIds(metaIdsReqDto: MetaIdsReqDto): MutableStateFlow<MetaIdsViewState> {

        val metaIdsStatus: MutableStateFlow<MetaIdsViewState> =
            MutableStateFlow(MetaIdsViewState.Initial)
        metaIdsStatus.value = MetaIdsViewState.Loading
        viewModelScope.launch {
            metaIdsUseCase.execute(metaIdsReqDto)
                .collect { api ->
                    when (api) {
                        is ResultFromApi.Success -> {
                            metaIdsStatus.value =
                                MetaIdsViewState.Success(api.value)
                        }

                        is ResultFromApi.Failure -> {
                            metaIdsStatus.value =
                                MetaIdsViewState.Failure(api.exception)
                        }
                    }
                }
        }
        return metaIdsStatus

    }

    /**
     * Reads a single count by draining the use case flow in the caller's coroutine.
     */
    suspend fun availableRead(): Int {
        var availableRead = 0
        viewModelScope.apply {
            // collect returns only when the flow completes, so the result is the last value
            // emitted; if the flow were to emit 3 and then 5, the function would return 5.
            availableReadUseCase.execute().collect {
                availableRead = it ?: 0
            }
        }
        // Returns 0 when the flow completes without emitting anything.
        return availableRead
    }

    /**
     * Stores the given time value as is, blocking the thread until the use case returns.
     */
    fun saveInitializationTime(initializationTime: Long) {
        runBlocking {
            viewModelScope.apply {
                sdkInitializationTimeUseCase.execute(initializationTime)
            }
        }
    }

    /**
     * Stores the key through the project identifier use case with a blocking call.
     */
    fun saveProjectKey(key: String) {
        runBlocking {
            viewModelScope.apply {
                saveProjectIdentifierUseCase.execute(key)
            }
        }
    }

    /**
     * Passes the argument unchanged to the country use case, blocking until it returns.
     */
    fun saveCountry(country: String) {
        runBlocking {
            viewModelScope.apply {
                saveCountryUseCase.execute(country)
            }
        }
    }

    /**
     * Passes the argument unchanged to the language use case, blocking until it returns.
     */
    fun saveLanguage(language: String){
        runBlocking {
            viewModelScope.apply {
                saveLanguageUseCase.execute(language)
            }
        }
    }

    /**
     * Same pattern as validateUser: the flow starts at Loading and each ResultFromApi from the
     * verification use case replaces its value until the flow ends or viewModelScope is cancelled.
     */
    fun verifyClientToken(request: ClientTokenVerifyReq): MutableStateFlow<ClientTokenVerifyViewState> {
        val verifyClientTokenStatus: MutableStateFlow<ClientTokenVerifyViewState> =
            MutableStateFlow(ClientTokenVerifyViewState.Initial)
        verifyClientTokenStatus.value = ClientTokenVerifyViewState.Loading

        viewModelScope.launch {
            clientTokenVerifyUseCase.execute(request)
                .collect { api ->
                    when (api) {
                        is ResultFromApi.Success -> {
                            verifyClientTokenStatus.value =
                                ClientTokenVerifyViewState.Success(api.value)
                        }

                        is ResultFromApi.Failure -> {
                            verifyClientTokenStatus.value =
                                ClientTokenVerifyViewState.Failure(api.exception)
                        }
                    }
                }
        }
        return verifyClientTokenStatus
    }
}
