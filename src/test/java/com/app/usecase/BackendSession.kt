package com.app.usecase

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.app.usecase.config.ConfigManager
import com.app.usecase.config.ConfigModel
import com.app.usecase.di.useCaseModules
import com.app.usecase.userverification.UserValidationUseCase
import com.qp.base.presentation.di.presentationBaseUiModule
import com.qp.base.presentation.utils.getHMACToken
import com.qp.data.persistence.auth.TokenStorage
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.userValidation.UserValidationRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.util.ReflectionHelpers
import stubs.backend.BackendServer

/**
 * The SDK's data layers against the backend stand-in, as the host starts them: the Koin graph of the use cases,
 * repositories, network and storage, the base URL on the stand-in, then the SDK validation (v1/sdk/initialize with
 * the HMAC of the API key), which stores the guest tokens and marks the SDK validated. Close it in @After.
 */
class BackendSession : AutoCloseable {
    val server: BackendServer = BackendServer.start(0, API_KEY, API_SECRET)
    val app: Application = ApplicationProvider.getApplicationContext()

    init {
        startKoin {
            allowOverride(true)
            androidContext(app)
            properties(
                mapOf(
                    "qp_base_url" to server.baseUrl(), "qp_socket_url" to server.socketUrl(),
                    "qp_http_log_enable" to "false", "qp_http_log_level" to "1"
                )
            )
            // Android's key store can't be had under Robolectric: plain preferences stand in for the encrypted ones.
            modules(useCaseModules + presentationBaseUiModule + module {
                single<SharedPreferences> { app.getSharedPreferences("qp-test", Context.MODE_PRIVATE) }
            })
        }
        val configManager = inject<ConfigManager>(ConfigManager::class.java, "config_module")
        configManager.configModel = ConfigModel()
        val timestamp = System.currentTimeMillis().toString()
        val validation = runBlocking {
            inject<UserValidationUseCase>(UserValidationUseCase::class.java).execute(
                UserValidationRequest(API_KEY.getHMACToken(timestamp, API_SECRET), "2.0.25", "android", timestamp, "device-1", API_KEY)
            ).first()
        }
        val data = (validation as ResultFromApi.Success).value.data
        inject<TokenStorage>(TokenStorage::class.java).apply {
            guestAccessToken = data.guestToken
            guestRefreshToken = data.accessToken
        }
        configManager.configModel.isSDKValidated = true
    }

    fun <T> inject(type: Class<T>, name: String? = null): T =
        KoinJavaComponent.get(type, name?.let { named(it) })

    override fun close() {
        stopKoin()
        server.stop()
        // Each test has app folders of its own, while FileProvider keeps the paths it first read for the process.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
    }

    companion object {
        const val API_KEY = "demo-api-key"
        const val API_SECRET = "demo-api-secret"
    }
}

/** Calls [block] with a callback and returns what the callback got (the interactors call it before returning). */
fun <T> callback(block: ((Throwable?, T?) -> Unit) -> Unit): Pair<Throwable?, T?> {
    var got: Pair<Throwable?, T?>? = null
    block { error, value -> got = error to value }
    return checkNotNull(got) { "the callback was not called" }
}
