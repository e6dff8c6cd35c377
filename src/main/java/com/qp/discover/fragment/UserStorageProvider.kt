/*
 * Resolves UserStorage from Koin's root scope through the component's Koin instance, passing the
 * optional qualifier and parameter supplier on every call.
 */
package com.qp.discover.fragment

import android.content.ComponentCallbacks

import com.qp.data.persistence.user.UserStorage

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class UserStorageProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: (() -> ParametersHolder)?
) : Function0<UserStorage> {
    /**
     * Each invoke resolves again, so whether the same instance comes back depends on how
     * UserStorage is defined in Koin.
     */
    override fun invoke(): UserStorage {
        return callbacks
                .getKoin()
                .scopeRegistry
                .rootScope
                .get(UserStorage::class, qualifier, parameters)
    }
}
