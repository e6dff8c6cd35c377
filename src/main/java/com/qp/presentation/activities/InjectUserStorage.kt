/*
 * Supplier usable as a () -> UserStorage: each invoke resolves UserStorage from Koin through the
 * given ComponentCallbacks, passing on the optional qualifier and parameters.
 */
package com.qp.presentation.activities

import android.content.ComponentCallbacks

import com.qp.data.persistence.user.UserStorage

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectUserStorage(private val callbacks: ComponentCallbacks,
                        private val qualifier: Qualifier?,
                        private val parameters: (() -> ParametersHolder)?): (() -> UserStorage)  {
  override fun invoke(): UserStorage {
    // Always resolves against Koin's root scope, not any narrower scope.
    return callbacks.getKoin().scopeRegistry.rootScope.get(UserStorage::class, qualifier, parameters)
  }
}
