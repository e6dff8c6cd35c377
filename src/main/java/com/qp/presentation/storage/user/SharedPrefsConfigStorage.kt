/*
 * Caches a single ConfigResultData object in SharedPreferences as one Gson JSON string under
 * CONFIG_KEY. The getter returns a default-constructed instance when nothing is saved and
 * otherwise parses the stored text. The setter replaces the whole saved object.
 */
package com.qp.presentation.storage.user

import android.content.SharedPreferences
import android.os.Build
import com.google.gson.Gson
import com.qp.data.persistence.user.ConfigStorage
import com.qp.domain.entities.feed.config.ConfigResultData
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class SharedPrefsConfigStorage(
    sharedPrefs: SharedPreferences
) : ConfigStorage {

    private val preferences: SharedPreferences = sharedPrefs

    private val gsonLazy: Lazy<Gson> = KoinJavaComponent.inject(Gson::class.java, named("GSON"))

    override var configResponse: ConfigResultData?
        get() {
            val json = preferences.getString(CONFIG_KEY, null)
            // A null or empty string both mean no saved config, so callers get a fresh
            // ConfigResultData() instead of parsing nothing.
            return if (json.isNullOrEmpty()) {
                ConfigResultData()
            } else {
                gsonLazy.value.fromJson(
                    preferences.getString(CONFIG_KEY, null),
                    ConfigResultData::class.java
                )
            }
        }
        set(value) {
            if (Build.VERSION.SDK_INT >= 9) {
                // The whole object is serialized, so the previous JSON is replaced rather than
                // merged with it.
                preferences.edit().putString(
                    CONFIG_KEY,
                    gsonLazy.value.toJson(value)
                ).apply()
            }
            // Read the stored JSON back; the parsed result is discarded
            val json = preferences.getString(CONFIG_KEY, null)
            gsonLazy.value.fromJson(json ?: "", ConfigResultData::class.java)
        }

    companion object {
        const val CONFIG_KEY = "config_key"
    }

}
