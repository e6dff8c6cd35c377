/*
 * Keeps three independent lists of string IDs in SharedPreferences, each stored as one JSON array
 * string under its own key. Each getter reads its key and parses it with Gson on every access.
 * Each setter serializes the whole list and replaces the stored string. To add an ID, a caller
 * reads the list, appends to it and assigns the result back.
 */
package com.qp.presentation.storage

import android.content.SharedPreferences
import android.os.Build
import com.google.gson.Gson
import com.qp.data.persistence.blocked_user.BlockedUserStorage
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class SharedPrefsBlockedUsersStorage(sharedPrefs: SharedPreferences) :
    BlockedUserStorage {

    /**
     * These strings are the stored key names, so renaming one leaves data saved under the old name
     * unread.
     */
    companion object {
        const val BLOCKED_USER_IDS = "blocked_user_ids"

        const val BLOCKED_BY_USER_IDS = "blocked_by_user"
        const val REPORTED_COMMENT_IDS = "reported_comment"

    }

    private val preferences: SharedPreferences =
        sharedPrefs


    /**
     * Koin resolves Gson under the qualifier GSON only on the first .value access, so that
     * definition must exist before any property is used.
     */
    private val gsonLazy: Lazy<Gson> = KoinJavaComponent.inject(Gson::class.java, named("GSON"))

    override var blockedByUserIds: List<String>
        get() {
            // A missing key falls back to "[]", which parses to an empty array, so nothing saved
            // yet reads as an empty list.
            val json =
                preferences.getString(BLOCKED_BY_USER_IDS, "[]")
            // asList wraps the parsed array in a fixed-size list; for example, a stored
            // ["u1","u2"] returns [u1, u2].
            return gsonLazy.value.fromJson(json ?: "", Array<String>::class.java).asList()
        }
        set(value) {
            if (Build.VERSION.SDK_INT >= 9) {
                // apply() updates the in-memory map at once and writes to disk later, so a getter
                // called right after this sees the new list.
                preferences.edit().putString(
                    BLOCKED_BY_USER_IDS,
                    gsonLazy.value.toJson(value)
                ).apply()
            }
            // Read the stored JSON back; the parsed result is discarded
            val json = preferences.getString(BLOCKED_BY_USER_IDS, null)
            gsonLazy.value.fromJson(json ?: "", Array<String>::class.java).asList()
        }


    /**
     * Uses the same JSON-array scheme as blockedByUserIds, under its own key.
     */
    override var blockedUserIds: List<String>
        get() {
            val json =
                preferences.getString(BLOCKED_USER_IDS, "[]")
            return gsonLazy.value.fromJson(json ?: "", Array<String>::class.java).asList()
        }
        set(value) {
            if (Build.VERSION.SDK_INT >= 9) {
                preferences.edit().putString(
                    BLOCKED_USER_IDS,
                    gsonLazy.value.toJson(value)
                ).apply()
            }
            // Read the stored JSON back; the parsed result is discarded
            val json = preferences.getString(BLOCKED_USER_IDS, null)
            gsonLazy.value.fromJson(json ?: "", Array<String>::class.java).asList()
        }

    override var reportedCommentIds: List<String>
        get() {
            val json =
                preferences.getString(REPORTED_COMMENT_IDS, "[]")
            return gsonLazy.value.fromJson(json ?: "", Array<String>::class.java).asList()
        }
        set(value) {
            if (Build.VERSION.SDK_INT >= 9) {
                preferences.edit().putString(
                    REPORTED_COMMENT_IDS,
                    gsonLazy.value.toJson(value)
                ).apply()
            }
            // Read the stored JSON back; the parsed result is discarded
            val json = preferences.getString(REPORTED_COMMENT_IDS, null)
            gsonLazy.value.fromJson(json ?: "", Array<String>::class.java).asList()
        }

}
