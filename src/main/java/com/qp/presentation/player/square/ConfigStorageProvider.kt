/*
 * Resolves ConfigStorage from Koin's root scope on every invocation, giving callers a function
 * they can hand to a lazy delegate.
 */
package com.qp.presentation.player.square

import android.content.ComponentCallbacks

import com.qp.data.persistence.user.ConfigStorage

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ConfigStorageProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ConfigStorage {
    /**
     * No instance is held by this class; the qualifier and parameters given at construction are
     * reused on each call.
     */
    override fun invoke(): ConfigStorage =
        callbacks
            .getKoin()
            .scopeRegistry
            .rootScope
            .get(ConfigStorage::class, qualifier, parameters)
}
