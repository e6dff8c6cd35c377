/*
 * Declares suspending setters for session values such as tokens, language, country, flags,
 * identifiers and a Long time. There are no getters, and every setter returns Unit, so nothing is
 * reported back through the signatures.
 */
package com.qp.domain.repositories

interface TokenRepository {
    suspend fun saveUserAccessToken(token: String)
    suspend fun saveUserRefreshToken(refreshToken: String)
    suspend fun saveLanguage(language: String)
    suspend fun saveCountry(country: String)

    suspend fun saveGuestToken(token: String)
    suspend fun saveGuestRefreshToken(refreshToken: String)
    suspend fun saveLoginStatus(isLogin: Boolean)
    suspend fun saveClientId(clientId: String)
    suspend fun saveProjectIdentifier(key: String)
    suspend fun saveSwipeCoachMark(isDone: Boolean)
    suspend fun saveCreatorCoachMark(isDone: Boolean)
    suspend fun saveSdkInitializationTime(time: Long)
}
