/*
 * A named store of string values that outlives the process, kept in the app's SharedPreferences.
 */
package com.ixletor.vstb7.store

import android.content.Context
import android.content.SharedPreferences

class KeyValueStore(context: Context, name: String) {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getString(key: String, defaultValue: String): String =
        preferences.getString(key, defaultValue) ?: defaultValue

    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }
}
