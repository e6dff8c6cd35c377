/*
 * A no-argument function that fetches ConfigStorage from the component's Koin scope, passing the
 * optional qualifier and parameter supplier through unchanged.
 */
package com.qp.feed.vertical

import android.content.ComponentCallbacks
import com.qp.data.persistence.user.ConfigStorage
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ConfigStorageLookup(
    private val callbacks: ComponentCallbacks, 
    private val qualifier: Qualifier?, 
    private val parameters: (() -> ParametersHolder)?
) : Function0<ConfigStorage> {
    /**
     * Nothing is cached here, so every call asks the scope again.
     */
    override fun invoke(): ConfigStorage = this.callbacks.getDefaultScope().get<ConfigStorage>(ConfigStorage::class, qualifier, parameters)
}
