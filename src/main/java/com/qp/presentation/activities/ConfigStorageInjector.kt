/*
 * Looks up a ConfigStorage in the Koin root scope, wrapped as a function object so the lookup runs
 * only when invoked.
 */
package com.qp.presentation.activities

import android.content.ComponentCallbacks
import com.qp.data.persistence.user.ConfigStorage
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ConfigStorageInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ConfigStorage {
    /**
     * Each call repeats the lookup, passing the optional qualifier and parameters through
     * unchanged.
     */
    override fun invoke() = callbacks.getKoin().scopeRegistry.rootScope.get<ConfigStorage>(qualifier, parameters)
}
