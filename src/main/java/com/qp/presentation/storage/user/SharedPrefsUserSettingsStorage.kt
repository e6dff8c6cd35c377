/*
 * Keeps the logged-in user's profile and several boolean flags in SharedPreferences. The profile
 * is a Gson JSON string that is parsed fresh on each read. Each flag is a plain boolean under its
 * own key, reads as false when absent and is written with apply(). The flags share only the
 * preferences instance and the key constants, so they can be read or written in any order.
 */
package com.qp.presentation.storage.user

import android.content.SharedPreferences
import android.os.Build
import com.google.gson.Gson
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.profile.UserDataInfo
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class SharedPrefsUserSettingsStorage(
    sharedPrefs: SharedPreferences
) : UserStorage {

    private val preferences: SharedPreferences = sharedPrefs

    /**
     * Only userDataInfo uses Gson, so the boolean flags work even if the Koin lookup has not
     * happened yet.
     */
    private val gsonLazy: Lazy<Gson> = KoinJavaComponent.inject(Gson::class.java, named("GSON"))

    override var isDraftScreen: Boolean
        // An absent key reads as false, so draft mode stays off until it is set to true.
        get() = preferences.getBoolean(IS_DRAFT_SCREEN, false)
        set(value) {
            preferences.edit().putBoolean(IS_DRAFT_SCREEN, value).apply()
        }

    /**
     * Storing null makes Gson write the text null, which parses back to null.
     */
    override var userDataInfo: UserDataInfo?
        get() {
            val json = preferences.getString(LOGGED_IN_USER_DETAILS_KEY, null)
            return gsonLazy.value.fromJson(json ?: "", UserDataInfo::class.java)
        }
        set(value) {
            if (Build.VERSION.SDK_INT >= 9) {
                preferences.edit().putString(
                    LOGGED_IN_USER_DETAILS_KEY,
                    gsonLazy.value.toJson(value)
                ).apply()
            }
            // Read the stored JSON back; the parsed result is discarded
            val json = preferences.getString(LOGGED_IN_USER_DETAILS_KEY, null)
            gsonLazy.value.fromJson(json ?: "", UserDataInfo::class.java)
        }

    override var isFaceBookPost: Boolean
        get() {
            return preferences.getBoolean(IS_FACEBOOK_POST_KEY, false)
        }
        set(value) {
            // apply() makes the new value visible to the getter at once, while the disk write
            // happens in the background.
            preferences.edit().putBoolean(IS_FACEBOOK_POST_KEY,value).apply()
        }

    override var isInstaPost: Boolean
        get() {
            return preferences.getBoolean(IS_INSTAGRAM_POST_KEY, false)
        }
        set(value) {
            preferences.edit().putBoolean(IS_INSTAGRAM_POST_KEY,value).apply()
        }

    override var isClosedCommunity: Boolean
        get() = preferences.getBoolean(IS_CLOSED_COMMUNITY,false)
        set(isClosed) {
            preferences.edit().putBoolean(IS_CLOSED_COMMUNITY, isClosed).apply()
        }

    override var inviteOnlyCreation: Boolean
        get() = preferences.getBoolean(INVITE_ONLY_CREATION,false)
        set(isAllowed) {
            preferences.edit().putBoolean(INVITE_ONLY_CREATION, isAllowed).apply()
        }

    /**
     * These strings are the stored key names, so renaming one strands values saved under the old
     * name.
     */
    companion object {
        const val IS_DRAFT_SCREEN = "is_draft_screen"
        const val IS_CLOSED_COMMUNITY = "isClosedCommunity"
        const val INVITE_ONLY_CREATION = "invite_only_creation"

        const val LOGGED_IN_USER_DETAILS_KEY = "logged_in_user_details"
        const val IS_FACEBOOK_POST_KEY = "facebook_post_key"
        const val IS_INSTAGRAM_POST_KEY = "instagram_post_key"
    }
}
