/*
 * Looks up UserStorage in Koin's root scope whenever invoked, so a component can defer the lookup
 * until first use.
 */
package com.qp.presentation.player.square

import android.content.ComponentCallbacks

import com.qp.data.persistence.user.UserStorage

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UserStorageProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> UserStorage {
    /**
     * Nothing is cached here, so each call repeats the lookup; qualifier and parameters pass
     * through unchanged.
     */
    override fun invoke(): UserStorage =
        callbacks
            .getKoin()
            .scopeRegistry
            .rootScope
            .get(UserStorage::class, qualifier, parameters)
}
