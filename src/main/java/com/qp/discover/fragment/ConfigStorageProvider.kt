/*
 * Resolves ConfigStorage from Koin's root scope through the component's Koin instance, handing
 * over the optional qualifier and parameter supplier each time.
 */
package com.qp.discover.fragment

import android.content.ComponentCallbacks

import com.qp.data.persistence.user.ConfigStorage

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ConfigStorageProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: (() -> ParametersHolder)?
) : Function0<ConfigStorage> {
    /**
     * Every call performs a fresh lookup; a single definition in Koin yields one shared instance,
     * while a factory definition yields a new one.
     */
    override fun invoke(): ConfigStorage {
        return callbacks
                .getKoin()
                .scopeRegistry
                .rootScope
                .get(ConfigStorage::class, qualifier, parameters)
    }
}
