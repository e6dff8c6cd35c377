/*
 * Resolves UserStorage from Koin's root scope each time it is invoked, using the Koin instance
 * reached through the given ComponentCallbacks.
 */
package com.qp.creator.ui.vertical

import android.content.ComponentCallbacks
import com.qp.data.persistence.user.UserStorage
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserStorageProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UserStorage {
    override fun invoke(): UserStorage {
        // The optional qualifier and parameters factory go to Koin untouched.
        return componentCallbacks.getKoin().scopeRegistry.rootScope.get<UserStorage>(UserStorage::class, qualifier, parameters)
    }
}
