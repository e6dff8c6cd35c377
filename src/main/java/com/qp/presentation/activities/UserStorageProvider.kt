/*
 * Resolves UserStorage from Koin's root scope when invoked, using the stored qualifier and
 * optional parameter supplier.
 */
package com.qp.presentation.activities

import android.content.ComponentCallbacks

import com.qp.data.persistence.user.UserStorage

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserStorageProvider(private val callbacks : ComponentCallbacks, private val qualifier: Qualifier?, private val function: (() -> ParametersHolder)?) : (() -> kotlin.Any?) {
    /**
     * The declared type returns Any?, but this override narrows the result to UserStorage, and
     * every call repeats the lookup.
     */
    override fun invoke(): UserStorage {
        return callbacks.getKoin().scopeRegistry.rootScope.get(UserStorage::class, qualifier,function)
    }
}
