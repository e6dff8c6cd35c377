/*
 * Provider function that, on every invoke, looks up UserStorage in the root scope of the Koin
 * instance reached from the component callbacks, applying the optional qualifier and parameters.
 */
package com.qp.creator.ui.square

import android.content.ComponentCallbacks
import com.qp.data.persistence.user.UserStorage
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class UserStorageProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val defaultParameters: (() -> ParametersHolder)?,
) :
    () -> UserStorage {
    override fun invoke(): UserStorage {
        return callbacks.getKoin().scopeRegistry.rootScope.get(qualifier = qualifier, parameters = defaultParameters)
    }
}
