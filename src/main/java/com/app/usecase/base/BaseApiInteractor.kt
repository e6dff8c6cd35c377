/*
 * Guards for API interactors: one checks the SDK validation flag on the injected named config
 * manager, the others check login state in token storage, both resolved lazily through Koin. The
 * callback forms report failure with a Throwable, a null value and an empty string, then return
 * false so callers skip the request.
 */
package com.app.usecase.base

import com.app.usecase.config.ConfigManager
import com.qp.data.persistence.auth.TokenStorage
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

open class BaseApiInteractor {

    val configManager = KoinJavaComponent.inject<ConfigManager>(ConfigManager::class.java, named("config_module"))
    private val tokenStorage = KoinJavaComponent.inject<TokenStorage>(TokenStorage::class.java)
    fun isSDKValidated(result: (Throwable?, Nothing?) -> Unit): Boolean =
        isSDKValidated { throwable, _, _ -> result(throwable, null) }

    fun isSDKValidated(result: (Throwable?, Nothing?, String) -> Unit): Boolean {
        // Before the host's start has run, Koin is not started and nothing can be validated.
        return if (GlobalContext.getOrNull() != null && configManager.value.configModel.isSDKValidated) {
            true
        } else {
            result(Throwable("SDK is not validated. Please validate the SDK with API and Secret Key"), null, "")
            false
        }
    }

    fun isUserLoggedIn(): Boolean {
        return tokenStorage.value.isLogin
    }

    fun isUserLoggedInInternal(result: (Throwable?, Nothing?) -> Unit): Boolean =
        isUserLoggedInInternal { throwable, _, _ -> result(throwable, null) }

    fun isUserLoggedInInternal(result: (Throwable?, Nothing?, String) -> Unit): Boolean {
        return if (tokenStorage.value.isLogin) {
            true
        } else {
            result(Throwable("You are not a logged-in user. Please login to use this api"), null, "")
            false
        }
    }
}
