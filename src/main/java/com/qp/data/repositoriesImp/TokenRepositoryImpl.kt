/*
 * Persists session and app settings by forwarding each value straight to TokenStorage: guest and
 * user access and refresh tokens, the login flag, coach-mark flags, project identifier, language,
 * client id, country and SDK initialization time. Every method is a suspend override of
 * TokenRepository that makes exactly one storage call and returns Unit, so callers get no success
 * value. Any exception thrown by a storage setter reaches the caller. No state is kept here, since
 * the storage instance owns every value.
 */
package com.qp.data.repositoriesImp

import com.qp.data.persistence.auth.TokenStorage
import com.qp.domain.repositories.TokenRepository

/**
 * The injected storage is the only dependency, and values are neither validated nor transformed,
 * so an empty token string is written exactly as given.
 */
internal class TokenRepositoryImpl(
    private val tokenStorage: TokenStorage
) : TokenRepository {
    override suspend fun saveGuestToken(token: String) {
        tokenStorage.guestAccessToken = token
        Result.success(true)
    }

    override suspend fun saveGuestRefreshToken(refreshToken: String) {
        tokenStorage.guestRefreshToken = refreshToken
        Result.success(true)
    }

    override suspend fun saveUserAccessToken(token: String) {
        tokenStorage.userAccessToken = token
        Result.success(true)
    }

    override suspend fun saveUserRefreshToken(refreshToken: String) {
        tokenStorage.userRefreshToken = refreshToken
        Result.success(true)
    }

    override suspend fun saveSwipeCoachMark(isDone: Boolean) {
        tokenStorage.isDoneSwipeCoachMark = isDone
    }

    override suspend fun saveCreatorCoachMark(isDone: Boolean) {
        tokenStorage.isDoneCreatorCoachMark = isDone
    }

    override suspend fun saveLoginStatus(isLogin: Boolean) {
        tokenStorage.isLogin = isLogin
        Result.success(true)
    }

    override suspend fun saveProjectIdentifier(key: String) {
        tokenStorage.projectIdentifier = key
        Result.success(true)
    }

    override suspend fun saveLanguage(language: String) {
        tokenStorage.language = language
        Result.success(true)
    }

    override suspend fun saveClientId(clientId: String) {
        tokenStorage.clientId = clientId
        Result.success(true)
    }

    override suspend fun saveCountry(country: String) {
        tokenStorage.country = country
        Result.success(true)
    }

    /**
     * The time is passed through unchanged, with no unit conversion or clock read in this method.
     */
    override suspend fun saveSdkInitializationTime(time: Long) {
        tokenStorage.sdkInitializationTime = time
        Result.success(true)
    }
}
