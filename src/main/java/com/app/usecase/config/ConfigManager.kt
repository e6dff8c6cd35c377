/*
 * Holds a lateinit ConfigModel that must be assigned before its first read, plus a token that is
 * read and replaced through its accessors.
 */
package com.app.usecase.config

class ConfigManager {
    lateinit var configModel: ConfigModel
    private var fcmToken = ""

    fun getFCMToken(): String = fcmToken

    fun setFCMToken(token: String) {
        fcmToken = token
    }
}
