/*
 * Declares two Koin modules for the presentation layer. One is the use-case module list as it
 * stands. The other registers singletons for the coroutine context provider, the config and
 * client-context managers, one encrypted preferences instance, and four storage implementations.
 * The qualifiers here must match the names views pass to KoinJavaComponent.inject, or resolving
 * those views' fields fails.
 */
@file:JvmName("BasePresentationModuleKt")

package com.qp.base.presentation.di

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import com.app.usecase.config.ClientContextManager
import com.app.usecase.config.ConfigManager
import com.app.usecase.di.useCaseModules
import com.qp.base.presentation.constants.AppConstants
import com.qp.base.presentation.storage.auth.SharedPrefsTokenStorage
import com.qp.data.persistence.auth.TokenStorage
import com.qp.data.persistence.blocked_user.BlockedUserStorage
import com.qp.data.persistence.user.ConfigStorage
import com.qp.data.persistence.user.UserStorage
import com.qp.presentation.coroutines.CoroutineContextProvider
import com.qp.presentation.storage.SharedPrefsBlockedUsersStorage
import com.qp.presentation.storage.user.SharedPrefsConfigStorage
import com.qp.presentation.storage.user.SharedPrefsUserSettingsStorage

import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module

val presentationBaseModule =
  useCaseModules

val presentationBaseUiModule =
  module {
    single { CoroutineContextProvider() }
    single(qualifier = named("config_module")) { ConfigManager() }
    single(qualifier = named("client_context")) { ClientContextManager() }
    single {
      // Keys are encrypted with the deterministic AES256_SIV so the same key always maps to the
      // same stored name. Values use AES256_GCM under a master key kept in the Android Keystore.
      EncryptedSharedPreferences.create(
        AppConstants.SHARED_PREFS_NAMESPACE,
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
        androidApplication(),
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
      )
    }

    single<TokenStorage> {
      SharedPrefsTokenStorage(get())
    }

    single<UserStorage> {
      SharedPrefsUserSettingsStorage(get())
    }

    single<ConfigStorage> {
      SharedPrefsConfigStorage(get())
    }

    single<BlockedUserStorage> {
      SharedPrefsBlockedUsersStorage(get())
    }
  }
