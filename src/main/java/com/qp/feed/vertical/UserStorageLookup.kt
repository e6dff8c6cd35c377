/*
 * A no-argument function that fetches UserStorage from the component's Koin scope, passing the
 * optional qualifier and parameter supplier through unchanged.
 */
package com.qp.feed.vertical

import android.content.ComponentCallbacks
import com.qp.data.persistence.user.UserStorage
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class UserStorageLookup(
    private val callbacks: ComponentCallbacks, 
    private val qualifier: Qualifier?, 
    private val parameters: (() -> ParametersHolder)?
) : Function0<UserStorage> {
    /**
     * Nothing is cached here, so every call asks the scope again.
     */
    override fun invoke(): UserStorage = this.callbacks.getDefaultScope().get<UserStorage>(UserStorage::class, qualifier, parameters)
}
