/*
 * Implements TokenStorage by mapping each property directly onto one SharedPreferences key, so
 * nothing is cached in this class and every read returns the latest stored value. Getters supply
 * defaults for absent keys: null for strings, false for flags and 0 for the time. Setters write
 * through apply(), which updates the in-memory preferences at once and saves to disk
 * asynchronously.
 */
package com.qp.base.presentation.storage.auth

import android.content.SharedPreferences
import com.qp.data.persistence.auth.TokenStorage

/**
 * These strings are the persisted key names; renaming one leaves values already saved under the
 * old name unreadable by these properties.
 */
private const val USER_ACCESS_TOKEN_KEY = "user_access_token"
private const val USER_REFRESH_TOKEN_KEY = "user_refresh_token"
private const val GUEST_TOKEN_KEY = "guest_token"
/**
 * Backs guestRefreshToken despite its generic name, and is a separate entry from
 * USER_REFRESH_TOKEN_KEY.
 */
private const val REFRESH_TOKEN_KEY = "refresh_token"
private const val PROJECT_IDENTIFIER_KEY = "project_identifier"
private const val CLIENT_ID_KEY = "client_id"
private const val COUNTRY_KEY = "country_key"
private const val LANGUAGE_KEY = "language_key"
private const val IS_LOGIN_KEY = "is_login"
private const val IS_DONE_CREATOR_COACH_MARK = "is_done_creator_coach_mark"
private const val IS_DONE_SWIPE_COACH_MARK = "is_done_swipe_coach_mark"
private const val SDK_INITIALIZATION_TIME = "sdk_initialization_time"

/**
 * Token storage module which uses Android's SharedPreferences for saving the tokens.
 */
class SharedPrefsTokenStorage(private val sharedPrefs: SharedPreferences) : TokenStorage {
    override var userAccessToken: String?
        get() = sharedPrefs.getString(USER_ACCESS_TOKEN_KEY, null)
        set(value) = sharedPrefs.edit().putString(USER_ACCESS_TOKEN_KEY, value).apply()
    override var userRefreshToken: String?
        get() = sharedPrefs.getString(USER_REFRESH_TOKEN_KEY, null)
        set(value) = sharedPrefs.edit().putString(USER_REFRESH_TOKEN_KEY, value).apply()

    override var guestAccessToken: String?
        get() = sharedPrefs.getString(GUEST_TOKEN_KEY, null)
        set(value) = sharedPrefs.edit().putString(GUEST_TOKEN_KEY, value).apply()

    override var guestRefreshToken: String?
        get() = sharedPrefs.getString(REFRESH_TOKEN_KEY, null)
        set(value) = sharedPrefs.edit().putString(REFRESH_TOKEN_KEY, value).apply()

    override var projectIdentifier: String?
        get() = sharedPrefs.getString(PROJECT_IDENTIFIER_KEY, null)
        set(value) = sharedPrefs.edit().putString(PROJECT_IDENTIFIER_KEY, value).apply()

    override var clientId: String?
        get() = sharedPrefs.getString(CLIENT_ID_KEY, null)
        set(value) = sharedPrefs.edit().putString(CLIENT_ID_KEY, value).apply()

    override var country: String?
        get() = sharedPrefs.getString(COUNTRY_KEY, null)
        set(value) = sharedPrefs.edit().putString(COUNTRY_KEY, value).apply()

    override var language: String?
        get() = sharedPrefs.getString(LANGUAGE_KEY, null)
        set(value) = sharedPrefs.edit().putString(LANGUAGE_KEY, value).apply()

    /**
     * Reads false on a fresh install until a value has been written.
     */
    override var isLogin: Boolean
        get() = sharedPrefs.getBoolean(IS_LOGIN_KEY, false)
        set(value) = sharedPrefs.edit().putBoolean(IS_LOGIN_KEY, value).apply()

    override var isDoneCreatorCoachMark: Boolean
        get() = sharedPrefs.getBoolean(IS_DONE_CREATOR_COACH_MARK, false)
        set(value) = sharedPrefs.edit().putBoolean(IS_DONE_CREATOR_COACH_MARK, value).apply()

    override var isDoneSwipeCoachMark: Boolean
        get() = sharedPrefs.getBoolean(IS_DONE_SWIPE_COACH_MARK, false)
        set(value) = sharedPrefs.edit().putBoolean(IS_DONE_SWIPE_COACH_MARK, value).apply()

    /**
     * A stored value of 0 cannot be told apart from one that was never written, because getLong
     * falls back to 0 when the key is absent.
     */
    override var sdkInitializationTime: Long
        get() = sharedPrefs.getLong(SDK_INITIALIZATION_TIME, 0)
        set(value) = sharedPrefs.edit().putLong(SDK_INITIALIZATION_TIME, value).apply()
}
