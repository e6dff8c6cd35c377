/*
 * Resolves ConfigStorage from Koin's root scope when invoked, using the stored qualifier and
 * optional parameter supplier.
 */
package com.qp.presentation.activities

import android.content.ComponentCallbacks

import com.qp.data.persistence.user.ConfigStorage

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ConfigStorageProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
)
    : (() -> Any?) {
    /**
     * This override narrows the declared () -> Any? return to ConfigStorage, which Kotlin allows,
     * and each call asks Koin again instead of caching.
     */
    override fun invoke(): ConfigStorage {
        return callbacks.getKoin().scopeRegistry.rootScope.get(
                ConfigStorage::class,
                qualifier,
                parameters
        )
    }
}
