/*
 * Lazily resolves ConfigStorage from Koin's root scope, passing along the optional qualifier and
 * optional parameters supplier.
 */
package com.qp.profile.fragment

import android.content.ComponentCallbacks
import com.qp.data.persistence.user.ConfigStorage
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ConfigStorageInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ConfigStorage {
    override fun invoke(): ConfigStorage {
        // Lookup goes straight to the root scope, so any narrower scope tied to the component is
        // bypassed.
        return callbacks.getKoin().scopeRegistry.rootScope.get(
            ConfigStorage::class,
            qualifier,
            parameters,
        )
    }
}
