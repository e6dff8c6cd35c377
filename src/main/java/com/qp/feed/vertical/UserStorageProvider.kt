/*
 * Supplies a UserStorage by resolving it from the given component's Koin scope each time it is
 * invoked, passing along the optional qualifier and parameters.
 */
package com.qp.feed.vertical

import android.content.ComponentCallbacks

import com.qp.data.persistence.user.UserStorage

import org.koin.android.ext.android.getDefaultScope

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserStorageProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UserStorage {
    override fun invoke(): UserStorage {
        return callbacks.getDefaultScope().get(
            UserStorage::class,
            qualifier,
            parameters
        )
    }
}
